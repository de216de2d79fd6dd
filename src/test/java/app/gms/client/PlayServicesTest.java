/*
 * Tests ClientFactory, where a type number picks the client. Type 0 builds an app set client, 3 a
 * telemetry client, and 1 a sign-in client through createSignInClient; the other combinations
 * tried here throw. Also checks how AppSetIdStore, run as TaskRunnable case 0, prunes an unused
 * id. The last test runs TaskRunnable ids against ad, consent and task stubs and asserts the
 * counters or callbacks each one touches.
 */
package app.gms.client;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.*;
import common.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.AdCallbackBinder;
import com.google.android.gms.internal.ads.PreloadCallback;

/** Play-services clients, app set id expiry, and TaskRunnable's ad, consent and tasks cases. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * This Bundle key holds ClientConfig.sessionId and appears only when a session id was set.
     */
    static final String SESSION = "com.google.android.gms.common.internal.ClientSettings.sessionId";
    final Context ctx = RuntimeEnvironment.getApplication();
    final Looper looper = Looper.getMainLooper();

    Object service(int type, ClientConfig config, Object options) {
        return new ClientFactory(type).createServiceClient(ctx, looper, config, options, null, null);
    }

    Bundle signInBundle(ClientConfig config) {
        // The sign-in client built for type 1 exposes the Bundle it built from the config.
        return ((signin.SignInServiceClient) new ClientFactory(1).createSignInClient(ctx, looper, config, null, null, null)).bundle;
    }

    /**
     * A fresh TaskRunnable is made per call; the id picks which action it performs on the target.
     */
    static void run(Object target, int id) {
        new TaskRunnable(target, id).run();
    }

    @Test
    public void factoryBuildsAppSetTelemetryAndSignInClients() {
        ClientConfig config = new ClientConfig();
        config.sessionId = 7;
        AppSetServiceClient appSet = (AppSetServiceClient) service(0, config, null);
        assertEquals(300, appSet.clientId);
        assertEquals("com.google.android.gms.appset.internal.IAppSetService", appSet.getServiceDescriptor());
        assertEquals("com.google.android.gms.appset.service.START", appSet.getStartServiceAction());
        assertEquals(212800000, appSet.getMinApkVersion());
        assertSame(appset.AppSetFeatures.features, appSet.getApiFeatures());
        Binder binder = new Binder();
        // A plain Binder is wrapped in an AppSetServiceProxy, and asBinder hands back that same
        // binder.
        IInterface wrapped = appSet.createServiceInterface(binder);
        assertTrue(wrapped instanceof AppSetServiceProxy);
        assertSame(binder, wrapped.asBinder());

        var options = new gmscommon.TelemetryOptions("api");
        assertSame(options, ((telemetry.TelemetryServiceClient) service(3, config, options)).options);
        Bundle bundle = signInBundle(config);
        assertEquals(7, bundle.getInt(SESSION));
    }

    @Test
    public void signInBundleBinderAndOtherTypes() {
        ClientConfig config = new ClientConfig();
        Bundle bundle = signInBundle(config);
        assertFalse(bundle.containsKey(SESSION));
        assertTrue(bundle.containsKey("com.google.android.gms.signin.internal.clientRequestedAccount"));
        // Without a session id the bundle holds 9 entries, one of them the requested-account key.
        assertEquals(9, bundle.size());
        // Type 2 with a SignInConfig throws NullPointerException. Type 1 through
        // createServiceClient and type 0 through createSignInClient are unsupported.
        assertThrows(NullPointerException.class, () -> new ClientFactory(2)
                .createSignInClient(ctx, looper, config, new signinconfig.SignInConfig(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> service(1, config, null));
        assertThrows(UnsupportedOperationException.class,
                () -> new ClientFactory(0).createSignInClient(ctx, looper, config, null, null, null));

        AppSetServiceClient appSet = (AppSetServiceClient) service(0, config, null);
        // A null binder yields null rather than a proxy.
        assertNull(appSet.createServiceInterface(null));
        Binder local = new Binder();
        var proxy = new AppSetServiceProxy(local);
        // Once a local interface is attached under the service descriptor, that proxy itself comes
        // back rather than a new wrapper.
        local.attachInterface(proxy, appSet.getServiceDescriptor());
        assertSame(proxy, appSet.createServiceInterface(local));
    }

    @Test
    public void appSetIdRemovedOnlyAfter390DaysUnused() {
        SharedPreferences prefs = AppSetIdStore.getPreferences(ctx);
        prefs.edit().putString("app_set_id", "id").commit();
        TaskRunnable task = new TaskRunnable(new AppSetIdStore(ctx), 0);
        // With no last-used time stored, the id is kept.
        task.run(); // use time never recorded
        assertTrue(prefs.contains("app_set_id"));
        // 390 days is 390 * 86,400,000 = 33,696,000,000 ms. A last use one minute inside that
        // limit keeps the id; one minute past it removes both keys.
        long unused390Days = System.currentTimeMillis() - 390 * 86_400_000L;
        prefs.edit().putLong("app_set_id_last_used_time", unused390Days + 60_000).commit();
        task.run();
        assertTrue(prefs.contains("app_set_id"));
        prefs.edit().putLong("app_set_id_last_used_time", unused390Days - 60_000).commit();
        task.run();
        assertFalse(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }

    @Test
    public void adConsentAndTaskCasesActOnTheirTargets() {
        var callback = new ResultCallback();
        var webView = new WebViewTask(callback);
        // Case 1 reports a timeout with code 4. Running it twice still leaves one failure, so the
        // second run reports nothing.
        run(webView, 1);
        run(webView, 1);
        assertEquals(1, callback.failures.size());
        assertEquals(4, callback.failures.get(0).getErrorCode());
        assertEquals("Web view timed out.", callback.failures.get(0).getMessage());
        FormTask form = new FormTask();
        run(form, 2);
        assertEquals(1, form.startCount);
        var action = new async.PendingAction();
        run(action, 3);
        assertEquals(1, action.executeCount);
        var delegate = new tasks.Cancellable();
        // Case 8 cancels the held listener's delegate. A holder with a null listener does nothing,
        // so the count stays 1.
        run(new tasks.ListenerHolder(new tasks.HeldListener(delegate)), 8);
        run(new tasks.ListenerHolder(null), 8);
        assertEquals(1, delegate.cancelCount);

        var listener = new adsclient.AdListenerProxy();
        var loader = new adsclient.AdLoaderStub(listener);
        // Case 12, through the wrapper, and case 13, directly, each report failure code 1 to the
        // listener.
        run(new adsclient.AdLoaderWrapper(loader), 12);
        run(loader, 13);
        assertEquals(Arrays.asList(1, 1), listener.failedCodes);
        // The test passes only if case 13 catches the RemoteException thrown by the listener.
        run(new adsclient.AdLoaderStub(new adsclient.AdListenerProxy() {
            @Override public void onAdFailedToLoad(int code) throws RemoteException {
                throw new RemoteException("gone");
            }
        }), 13); // only logged
        PreloadCallback preload = new PreloadCallback();
        run(new adsclient.PreloadStub(preload), 14);
        // Case 14 delivers one empty list to the preload callback.
        assertEquals(Collections.singletonList(Collections.emptyList()), preload.results);
        AdCallbackBinder xc = new AdCallbackBinder();
        run(xc, 15);
        // Case 15 records code 1 on the callback binder.
        assertEquals(Collections.singletonList(1), xc.codes);
        var delayedAction = new delayed.DelayedAction();
        run(delayedAction, 16);
        // Cases 16 and 23 each act once on their target.
        assertEquals(1, delayedAction.performCount);
        var player = new player.PlayerController();
        run(player, 23);
        assertEquals(1, player.updateCount);
    }
}
