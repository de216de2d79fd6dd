/*
 * Builds the category screen from bundled data. onCreate fills the shared ToneCatalog with one
 * ToneSummary per entry of the summary.json asset, shows a CategoryFragment in the fragment
 * container, and records in static fields whether the launch was a ringtone pick. It then starts a
 * background consent update and loads an adaptive banner into the ad container.
 * onCreateOptionsMenu reads the consentInformation that onCreate assigns, so onCreate must run
 * first. The lifecycle callbacks pause, resume and destroy the ad view along with the activity.
 */
package com.app.ringtone.arabicsoundringtone;

import app.download.ActionHandler;
import app.download.BackPressedCallback;
import app.download.CategoryFragment;
import app.download.ConsentErrorListener;
import app.download.ToneCatalog;
import app.download.ToneSummary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInfoUpdateTask;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    /**
     * Static references to an instance. onCreate sets both, and they stay set until another
     * onCreate overwrites them.
     */
    public static CategoryActivity instance;
    public static CategoryActivity lastCreated = null;
    /**
     * Shared by all instances. It is only set when the intent carries an action, so a launch with
     * no action keeps the value from the previous launch.
     */
    public static Boolean isRingtonePicker = false;

    public CategoryFragment categoryFragment;

    /**
     * Assigned in onCreate and read by onCreateOptionsMenu to decide whether the privacy settings
     * item is shown.
     */
    public ConsentInformation consentInformation;

    public final AtomicBoolean initFlag = new AtomicBoolean(false);
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        instance = this;

        // Load the category summary from the bundled assets
        ToneCatalog catalog = ToneCatalog.getInstance();
        // The outer catch logs any failure in reading or parsing, including the null json left
        // behind by an IOException. If the array itself fails to parse, catalog.content keeps its
        // earlier value, because it is only replaced after the parse.
        try {
            Context context = MyApplication.getInstance();
            String json;
            try {
                InputStream stream = context.getAssets().open("summary.json");
                // available() is taken as the whole asset size, and a single read fills the
                // buffer.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                json = null;
            }
            JSONArray array = new JSONArray(json);
            // The list is replaced before entries are added, so a failure partway through the
            // array leaves the entries read so far.
            catalog.content = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ToneSummary summary = new ToneSummary();
                try {
                    // id and price are read and then discarded, so a missing or mistyped field
                    // just throws. The summary is added anyway, and any field after the failing
                    // one stays unset. For example, an entry without an id gets neither a name nor
                    // a code.
                    jsonObject.getInt("id");
                    summary.name = jsonObject.getString("name");
                    summary.code = jsonObject.getString("code");
                    jsonObject.getDouble("price");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ArrayList) catalog.content).add(summary);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Show the categoryFragment fragment
        categoryFragment = new CategoryFragment();
        FragmentHostCallback hostCallback = mFragments.mHost;
        FragmentManager fragmentManager = hostCallback.mFragmentManager;
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.mEnterAnim = 2130772037;
        transaction.mExitAnim = 2130772038;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        transaction.doAddOp(R.id.fragment_container, categoryFragment, categoryFragment.getClass().getSimpleName(), 2);
        // The back stack step is refused with an exception when the transaction does not allow it.
        if (!transaction.mAllowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.mAddToBackStack = true;
        transaction.mName = null;
        transaction.commitInternal(false);

        //Depending on how we lauch the app, show the actionbar or make the full screen
        String action = getIntent().getAction();
        // Every branch records this instance as lastCreated. Only the ringtone picker action sets
        // the flag to true, and any other action sets it to false.
        if (action == null) {
            lastCreated = this;
        } else {
            if (action.equalsIgnoreCase(RingtoneManager.ACTION_RINGTONE_PICKER)) {
                isRingtonePicker = true;
                lastCreated = this;
            } else {
                isRingtonePicker = false;
                lastCreated = this;
            }
        }
        if (getSupportActionBar() != null) {
            // In picker mode the action bar is hidden. The mHiddenByApp check skips the update
            // when the bar is already hidden.
            if (isRingtonePicker) {
                // Hide the action bar
                WindowDecorActionBar actionBar = getSupportActionBar();
                if (!actionBar.mHiddenByApp) {
                    actionBar.mHiddenByApp = true;
                    actionBar.updateVisibility(false);
                }
            } else
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // The parameters are built in two steps: the first object has its k flag set, then the
        // second is created from it and used for the request.
        ConsentRequestParameters paramsBuilder = new ConsentRequestParameters(5);
        paramsBuilder.k = true;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);

        consentInformation = UserMessagingPlatform.getInstance(this).consentInformationProvider.get();
        ActionHandler listener = new ActionHandler(CategoryActivity.this);
        ConsentErrorListener errorListener = new ConsentErrorListener(1);
        // Request a consent information update in the background
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        consentInformation.requestParameters = params;
        UserMessagingPlatform consentClient = consentInformation.client;
        ConsentInfoUpdateTask updateTask = new ConsentInfoUpdateTask(consentClient, CategoryActivity.this, params, listener, errorListener, 0);
        consentClient.executor.execute(updateTask);

        adContainer = findViewById(R.id.category_ad_container);
        // The ad view is added before getAdSize runs. Because the container has not been laid out
        // during onCreate, its width is 0 and getAdSize falls back to the window width.
        adView = new AdView(CategoryActivity.this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_category));
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Asks for a collapsible banner anchored at the bottom, with a fresh random request id on
        // each load.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest.Builder requestBuilder = new AdRequest.Builder(14);
        requestBuilder.addNetworkExtrasBundle(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);
        adView.loadAd(adRequest);

        // This callback handles the Android back button
        BackPressedCallback callback = new BackPressedCallback(CategoryActivity.this, 0);
        // Because the activity is registered as the lifecycle owner, the dispatcher drops this
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(CategoryActivity.this, callback);
    }


    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // Window bounds are only read on Android 11 and later. Below that, bounds stays null and
        // the display metrics width is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        }

        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        // Pixels are converted to dp and truncated. For example, a 1080-pixel width at density
        // 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CategoryActivity.this, adWidth);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_category, menu);
        MenuItem item = menu.findItem(R.id.privacy_settings);
        // The privacy settings item is only visible when the requirement status equals 3. Any
        // other value hides it.
        item.setVisible(consentInformation.getPrivacyOptionsRequirementStatus() == 3);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        View view = findViewById(item.getItemId());
        // The privacy policy item opens PrivacyPolicy and ends handling. Every other item shows
        // the popup menu.
        if (item.getItemId() == R.id.privacy_policy) {
            Intent browserIntent = new Intent(CategoryActivity.this, PrivacyPolicy.class);
            startActivity(browserIntent);
            return true;
        }
        PopupMenu popup = new PopupMenu(this, view);
        SupportMenuInflater inflater = new SupportMenuInflater(this);
        inflater.inflate(R.menu.menu_popup, popup.mMenu);
        // Show the popup anchored to the selected view
        MenuPopupHelper popupHelper = popup.mPopup;
        if (!popupHelper.isShowing()) {
            if (popupHelper.mAnchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            popupHelper.showPopup(0, 0, false, false);
        }
        // The click listener is attached after the popup is shown but before the user can pick an
        // item. The method then returns whatever the base class returns.
        popup.mMenuItemClickListener = new ActionHandler(CategoryActivity.this);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The ad view follows the activity lifecycle. The null checks skip the call when no ad
        // view was created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
