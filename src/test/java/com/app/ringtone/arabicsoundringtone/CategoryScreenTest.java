/*
 * Drives the category screen under Robolectric. Each test launches CategoryActivity through the
 * shared base helpers, then checks the category list, the banner container, the consent and
 * privacy menu, and the MainActivity that opening a category starts. Some tests change singleton
 * or static state, such as the ToneCatalog content or UserMessagingPlatform flags, and the screens
 * read that state when they are built.
 */
package com.app.ringtone.arabicsoundringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.AppState;
import app.download.RingtoneViewHolder;
import app.download.ToneCatalog;
import app.download.ToneSummary;
import app.ringtone.model.RingtoneRegistry;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

/** Start, category menu, opening a category, the list's banner. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest extends AppTestBase {

    @Test
    public void startShowsCategoriesBannerAndConsent() {
        // The first category row reads Sounds, the banner container's first child is an AdView,
        // and back finishes the activity. The consent status of 2 and MobileAds initialization are
        // checked as launch leaves them.
        CategoryActivity activity = launch(null);
        ListView list = activity.findViewById(R.id.category_list);
        assertEquals("Sounds", list.getAdapter().getItem(0));
        FrameLayout ads = activity.findViewById(R.id.category_ad_container);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(2, activity.consentInformation.getPrivacyOptionsRequirementStatus());
        assertTrue(MobileAds.isInitialized());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entryWithUnsetNameKeepsItsRowAndTheOthersOpen() {
        CategoryActivity activity = launch(null);
        // The cast assumes the catalog holds an ArrayList. Entry 0 is swapped for a summary whose
        // name is never set, and an entry named Fine with code sound is appended.
        ArrayList<ToneSummary> content = (ArrayList<ToneSummary>) ToneCatalog.getInstance().content;
        content.set(0, new ToneSummary());
        ToneSummary fine = new ToneSummary();
        fine.name = "Fine";
        fine.code = "sound";
        content.add(fine);
        // A fresh fragment view is inflated so that its adapter is built over the edited content,
        // not over the list already on screen.
        ListView list = activity.categoryFragment.onCreateView(activity.getLayoutInflater(), null, null)
                .findViewById(R.id.category_list);
        // The unset name shows as an empty row instead of failing, and the next row still shows
        // Fine.
        assertEquals("", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Fine", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        // Clicks position 1 with id 1, then runs the started intent as MainActivity to prove that
        // it opens the Fine category by title.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Fine", Robolectric.buildActivity(MainActivity.class, started).setup().get().getTitle());
    }

    @Test
    public void privacyMenuFollowsConsentAndOpensForms() {
        RoboMenu menu = new RoboMenu(app());
        launch(null).onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.privacy_settings).isVisible());

        // The flag is set before the second launch, so only that activity builds its menu with the
        // privacy item shown.
        UserMessagingPlatform.privacyOptionsRequired = true;
        CategoryActivity activity = launch(null);
        menu = new RoboMenu(app());
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.privacy_settings).isVisible());
        activity.onOptionsItemSelected(menu.findItem(R.id.privacy_settings));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(1, UserMessagingPlatform.privacyFormsShown);

        // The policy item starts PrivacyPolicy, whose text view is shown once that activity is set
        // up.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_policy));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), started.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, started).setup().get();
        assertTrue(policy.findViewById(R.id.privacy_text).isShown());
    }

    @Test
    public void openingCategoryListsTwentyFiveTones() {
        MainActivity main = openCategory(launch(null));
        assertEquals(0, ToneCatalog.getInstance().selectedIndex);
        assertEquals(0, AppState.getInstance().index);
        // Opening category 0 records index 0 in both singletons and maps key 0 to 1 in the
        // registry.
        assertEquals(1, (int) RingtoneRegistry.selectionByKey.get("0"));
        assertEquals("Sounds", main.getTitle());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(25, list.getChildCount());
        RingtoneViewHolder row = row(main, 7);
        assertEquals("Piano", row.titleText.getText());
        assertEquals("00:02", row.durationText.getText());
        assertEquals("sound7.mp3", main.items.get(7).assetName);
        // Reading sound5 with a default of true and getting false proves that a false value is
        // stored, while sound4 reads true.
        assertTrue(app().preferences.getBoolean("sound4", true));
        assertFalse(app().preferences.getBoolean("sound5", true));
        // The adapter gives position 5 view type 1. The volume bar's maximum must match the
        // highest volume of stream 3, which is AudioManager.STREAM_MUSIC.
        assertEquals(1, main.adapter.getItemViewType(5));
        SeekBar volume = main.findViewById(R.id.volume_seekbar);
        assertEquals(main.audioManager.getStreamMaxVolume(3), volume.getMax());
        RoboMenu menu = new RoboMenu(app());
        main.onCreateOptionsMenu(menu);
        assertEquals("Tokens: 5", menu.findItem(R.id.action_tokens).getTitle().toString());
    }

    @Test
    public void bannerShowsFromTheSecondVisit() {
        // Both visits open the category from the same CategoryActivity. On the first the banner is
        // GONE although its AdView is already added; on the second it is shown.
        CategoryActivity category = launch(null);
        MainActivity first = openCategory(category);
        assertEquals(View.GONE, first.adContainer.getVisibility());
        assertTrue(first.adContainer.getChildAt(0) instanceof AdView);
        MainActivity second = openCategory(category);
        assertEquals(View.VISIBLE, second.adContainer.getVisibility());
    }
}
