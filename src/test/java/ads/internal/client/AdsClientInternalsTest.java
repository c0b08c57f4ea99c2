/*
 * Unit tests for the ads client's internal pieces, run under Robolectric, each covering one piece
 * on its own: a binder proxy for load callbacks, the initialisation manager, an integer
 * comparator, the volume controller feeding measurement sessions, and the offline utilities
 * request. No test depends on another, and the one test that registers a session removes it again.
 */
package ads.internal.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.ads.LoadAdError;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class AdsClientInternalsTest {

    @Test
    public void adLoadProxySendsEachCallbackAsATransaction() {
        String descriptor = "com.google.android.gms.ads.internal.client.IAdLoadCallback";
        List<String> received = new ArrayList<>();
        // A local Binder stands in for the remote side; a transaction within one process reaches
        // onTransact directly, so the parcels can be checked here in order.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                // Code 1 is recorded bare, while code 2 also reads its payload: two ints and a
                // string, with the error's code 3 and message after a leading 1.
                received.add(code == 2 ? code + ":" + data.readInt() + ":" + data.readInt() + ":" + data.readString() : String.valueOf(code));
                reply.writeNoException();
                return true;
            }
        };
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(remote);
        proxy.onAdLoaded();
        proxy.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        assertEquals(Arrays.asList("1", "2:1:3:No fill."), received);
    }

    @Test
    public void initialisationEndsWithTheSdkStatus() throws Exception {
        // Runnable::run makes the manager's executor run callbacks inline, so nothing completes
        // until the settings future is set, and then everything completes at once.
        InitializationManager ready = new InitializationManager(Runnable::run);
        SettableFuture<String> settings = SettableFuture.create();
        ListenableFuture<Boolean> done = ready.initialize(settings);
        assertFalse(done.isDone());
        // An empty settings string is enough for initialisation to finish with true and the
        // MobileAds entry marked ready.
        settings.set("");
        assertTrue(done.get());
        assertTrue(ready.statuses.get("com.google.android.gms.ads.MobileAds").ready);

        InitializationManager failed = new InitializationManager(Runnable::run);
        SettableFuture<String> broken = SettableFuture.create();
        ListenableFuture<Boolean> failedDone = failed.initialize(broken);
        // A failed settings future must fail the result with an ExecutionException and leave the
        // MobileAds entry not ready, with "Internal Error." as its description.
        broken.setException(new IOException());
        try {
            failedDone.get();
            fail();
        } catch (ExecutionException expected) {
        }
        InitializationManager.AdapterState state = failed.statuses.get("com.google.android.gms.ads.MobileAds");
        assertFalse(state.ready);
        assertEquals("Internal Error.", state.description);
    }

    @Test
    public void integerOrderSortsAscending() {
        List<Integer> values = new ArrayList<>(Arrays.asList(5, -2, 9, 0));
        // The list mixes negative, zero and positive values so that the comparator's ordering
        // around zero is checked.
        values.sort(IntegerOrder.INSTANCE);
        assertEquals(Arrays.asList(-2, 0, 5, 9), values);
    }

    @Test
    public void volumeChangeReachesTheControllerAndTheSessions() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MeasurementSession session = new MeasurementSession();
        // The registry is shared, so the session is added before the controller starts and removed
        // at the end, keeping it out of other tests.
        SessionRegistry.getInstance().getSessions().add(session);
        VolumeController controller = new VolumeController(new VolumeScheduler(), new VolumeClock());
        controller.initialize(context);
        controller.start();

        // Setting the music stream to its maximum and firing the content change for the
        // "volume_music" setting stands in for a user changing the volume; idle runs the observer
        // on the main looper.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        context.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music"), null);
        shadowOf(Looper.getMainLooper()).idle();

        // The volume is reported as a fraction of the maximum, so max out of max gives 1.0, both
        // in the controller and in the session's publisher, within 0.001.
        assertEquals(1f, controller.getVolume(), 0.001f);
        assertEquals(1f, session.getStatePublisher().volume, 0.001f);
        controller.stop();
        SessionRegistry.getInstance().getSessions().remove(session);
    }

    @Test
    public void offlineUtilsAreNullWithoutTheAdsModule() {
        // With the context given and a null third argument, the request yields no offline
        // utilities.
        OfflineUtilsRequest request = new OfflineUtilsRequest(new AdClientHelper(), RuntimeEnvironment.getApplication(), null);
        assertNull(request.createOfflineUtils());
    }
}
