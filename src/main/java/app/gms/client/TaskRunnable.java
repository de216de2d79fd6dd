/*
 * Packs many small deferred jobs into one Runnable. run() switches on a task id fixed at
 * construction and casts the shared target to the type that case expects, so each id must be
 * paired with a matching target or the cast throws ClassCastException. The jobs include expiring a
 * stored app set id, failing a web view callback on timeout, gating a delegate worker on its
 * constraints, polling media playback, auto-scroll animation frames, bottom sheet settling, ad
 * failure notices and fragment, LiveData and widget updates. Several cases post this same instance
 * again, so one object keeps running until that case's stop condition is met.
 */
package app.gms.client;

import adlog.AdLogger;

import adsclient.AdListenerProxy;
import adsclient.AdLoaderStub;
import adsclient.AdLoaderWrapper;
import adsclient.PreloadStub;

import app.download.AppState;
import app.download.RingtoneAdapter;
import app.ringtone.model.RingtoneRegistry;
import app.work.tracker.WorkConstraintsTracker;

import async.PendingAction;

import autoscroll.ListAutoScroller;
import autoscroll.RampScroller;

import bottomsheet.SettlingTracker;

import common.ErrorInfo;
import common.FormTask;
import common.ResultCallback;
import common.WebViewTask;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.DelegateResultListener;

import player.PlayerController;

import com.app.ringtone.arabicsoundringtone.DetailActivity;
import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.google.android.gms.internal.ads.AdCallbackBinder;
import com.google.android.gms.internal.ads.PreloadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import delayed.DelayedAction;

import drag.DragHelper;

import future.PendingResult;

import graphics.StateDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import model.WorkSpecRecord;

import scroll.ScrollbarController;

import support.Helpers;

import tasks.HeldListener;
import tasks.ListenerHolder;

import util.StringUtil;

import viewcompat.ViewHelper;

import widget.DropDownList;
import widget.OverflowMenuPresenter;

import work.FailureResult;
import work.RetryResult;
import work.WorkLog;

import workimpl.WorkManagerCore;

/**
 * Runs one of several unrelated tasks on {@link #target}; {@link #taskId} selects which.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Ids 0 to 28 select a named case. Any other value, including negatives, reaches the default
     * branch.
     */
    public final int taskId;
    /**
     * Cast in each case to the type that case expects. The same reference serves every repeated
     * run of a self-posting case.
     */
    public final Object target;

    public TaskRunnable (Object target,int taskId) {
        this.taskId = taskId;this.target = target;
    }
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                AppSetIdStore store = (AppSetIdStore) target;
                // -1 means no use time was ever saved. The expiry then stays -1 and nothing is
                // removed.
                long lastUsedTime = AppSetIdStore.getPreferences((Context) store.context).getLong("app_set_id_last_used_time", -1);
                // the stored id expires 390 days after it was last used
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                // For example, a last use at time T clears the id on the first run after T +
                // 33,696,000,000 ms. The comparison uses wall-clock time, so moving the device
                // clock moves the expiry.
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) store.context;
                    // commit() writes synchronously and reports failure by returning false. A
                    // failure is only logged, and the second removal below still runs.
                    if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String packageName= String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName= String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            case 1: ErrorInfo timeoutError = new ErrorInfo(4,"Web view timed out.");
                // The callback is taken out and the slot left null. A later run, or another path
                // reading the slot, then finds null and sends nothing, so the failure is delivered
                // at most once.
                ResultCallback pendingCallback = (ResultCallback) ((WebViewTask) target).pendingCallback.getAndSet(null);
                if (pendingCallback != null) pendingCallback.onFailure(timeoutError.build());
                return;
            case 2: ((FormTask) target).start();
                return;
            case 3: ((PendingAction) target).execute();
                return;
            case 4:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // The worker to delegate to is named in the input data. A missing or empty name
                // ends the work as a failure without creating anything.
                String delegateClassName = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(delegateClassName)) {
                    WorkLog.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new FailureResult());
                } else {
                    // The delegate is built through the worker factory with this worker's own
                    // parameters. A null result also ends as a failure.
                    constraintTrackingWorker.mDelegate = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), delegateClassName, constraintTrackingWorker.mWorkerParameters);
                    if (constraintTrackingWorker.mDelegate == null) {
                        WorkLog.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                        constraintTrackingWorker.mFuture.set(new FailureResult());
                    } else {
                        // The worker looks up its own work spec by id. Without that spec its
                        // constraints cannot be checked, so it fails.
                        WorkSpecRecord workSpec = WorkManagerCore.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                        if (workSpec == null) {
                            constraintTrackingWorker.mFuture.set(new FailureResult());
                        } else {
                            // This worker is the tracker's listener. replaceWork registers only
                            // this one spec before the check below.
                            WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                            workConstraintsTracker.replaceWork(Collections.singletonList(workSpec));
                            // The constraints are checked once, here, before the delegate starts.
                            // The delegate's result is passed back through a listener run on the
                            // background executor.
                            if (workConstraintsTracker.isWorkAllowed(constraintTrackingWorker.getId().toString())) {
                                WorkLog.get().debug(ConstraintTrackingWorker.TAG, StringUtil.concat("Constraints met for delegate ", delegateClassName));
                                try {
                                    PendingResult startWork = constraintTrackingWorker.mDelegate.startWork();
                                    startWork.addListener(new DelegateResultListener(constraintTrackingWorker, startWork, 9, false), constraintTrackingWorker.getBackgroundExecutor());
                                } catch (Throwable throwable) {
                                    WorkLog.get().debug(ConstraintTrackingWorker.TAG, Helpers.concat("Delegated worker ", delegateClassName, " threw exception in startWork."), throwable);
                                    Object workerLock = constraintTrackingWorker.mLock;
                                    // mAreConstraintsUnmet is read under the worker's mLock. When
                                    // it is set, the throw is answered with a retry; otherwise the
                                    // result is a failure.
                                    synchronized (workerLock) {
                                        if (constraintTrackingWorker.mAreConstraintsUnmet) {
                                            WorkLog.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                                            constraintTrackingWorker.mFuture.set(new RetryResult());
                                        } else {
                                            constraintTrackingWorker.mFuture.set(new FailureResult());
                                        }
                                    }
                                }
                            } else {
                                WorkLog.get().debug(ConstraintTrackingWorker.TAG, Helpers.concat("Constraints not met for delegate ", delegateClassName, ". Requesting retry."));
                                // When constraints are unmet the result is a retry, never a
                                // failure.
                                constraintTrackingWorker.mFuture.set(new RetryResult());
                            }
                        }
                    }
                }
                return;
            case 5: DetailActivity detailActivity = (DetailActivity)target;
                // While playing, this case posts itself every 100 ms. Once the player is null or
                // stopped, it refreshes the state and controls a single time and stops posting.
                if (detailActivity.mediaPlayer != null && detailActivity.mediaPlayer.isPlaying()) {
                    detailActivity.mediaPlayer.getDuration();
                    detailActivity.mediaPlayer.getCurrentPosition();
                    detailActivity.handler.postDelayed(this, 100L);
                } else {
                    detailActivity.ringtone.refreshState();
                    detailActivity.updateControls();
                }
                return;
            case 6: ArrayList items = RingtoneRegistry.items;
                // The key is the current index as a decimal string, for example index 3 gives "3".
                // If the map has no entry for it, unboxing null throws NullPointerException.
                String key = new StringBuilder().append(AppState.getInstance().index).toString();
                // This polls every 100 ms until the stored value for the current index is at least
                // 2, then shows the ad container.
                if (((Integer) RingtoneRegistry.selectionByKey.get(key)).intValue() < 2) { ((MainActivity) target).mainHandler.postDelayed(this, 100L);
                } else ((MainActivity) target).adContainer.setVisibility(View.VISIBLE);
                return;
            case 7: RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) target;
                if (ringtoneAdapter.mediaPlayer != null && ringtoneAdapter.mediaPlayer.isPlaying()) {
                    int duration = ringtoneAdapter.mediaPlayer.getDuration();
                    // The position is cast to float before dividing, so the ratio is fractional.
                    // For example, bar max 100, position 1500 ms and duration 6000 ms give 100 ×
                    // 0.25 = 25.
                    int max = (int) ((float) ringtoneAdapter.currentProgressBar.getMax() * (((float) ringtoneAdapter.mediaPlayer.getCurrentPosition()) / duration));
                    ringtoneAdapter.currentProgressBar.setProgress(max);
                    ringtoneAdapter.handler.postDelayed(this, 100L);
                } else {
                    // playingItem is static, so the item refreshed is whichever one is playing,
                    // not one tied to this adapter's row. Only that row is redrawn.
                    RingtoneAdapter.playingItem.refreshState();
                    ringtoneAdapter.notifyItemChanged(RingtoneAdapter.playingItem.position);
                }return;
            case 8: cancelPending();
                return;
            // Runs one frame of auto-scroll and then posts itself for the next animation frame. It
            // stops when animating is cleared.
            case 9: ListAutoScroller autoScroller = (ListAutoScroller) target;
                if (!autoScroller.animating) return;
                // On the first frame after a start, the ramp is restarted. stopTime -1 means no
                // stop has been requested, and deltaTime equals startTime, so the first scroll
                // step measures from now.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    RampScroller scroller = autoScroller.scroller;
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1L;
                    scroller.deltaTime = scroller.startTime;
                    scroller.stopValue = 0.5f;
                }
                // Animation ends once the ramp-down period after a requested stop has passed, or
                // when shouldAnimate() says no. Clearing animating ends the chain of posts.
                if (autoScroller.scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > autoScroller.scroller.stopTime + autoScroller.scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                    return;
                }
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once per start so the
                    // target view drops the touch sequence in progress. recycle() returns the
                    // event to the pool after use.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScroller.targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                RampScroller activeScroller = autoScroller.scroller;
                // A zero deltaTime means the ramp was never started, so no time delta exists and
                // the case throws.
                if (activeScroller.deltaTime != 0) {
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = activeScroller.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - activeScroller.deltaTime;
                    activeScroller.deltaTime = currentAnimationTimeMillis;
                    // The step is 4v(1 − v) × elapsed × velocity. The factor peaks at 1 when v is
                    // 0.5: for example, v 0.5, 16 ms elapsed and velocity 2 give 32, and the int
                    // cast truncates toward zero.
                    autoScroller.listView.scrollListBy((int) (((value * 4.0f) + ((-4.0f) * value * value)) * ((float) elapsed) * activeScroller.velocity));
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    autoScroller.targetView.postOnAnimation(this);
                    return;
                }
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            case 10: ((DragHelper) target).setDragState(0);
                return;
            case 11: SettlingTracker settlingTracker = (SettlingTracker) target;
                // The posted flag is cleared first, so a new settle runnable can be posted while
                // this one runs.
                settlingTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // Settling continues while the drag helper still moves. Otherwise setStateInternal
                // gets the target state only when state is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettlingToState(settlingTracker.targetState);
                } else if (bottomSheetBehavior.state == 2) {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.behavior;
                    behavior.setStateInternal(settlingTracker.targetState);
                }
                return;
            // Failure code 1 is sent to the loader's listener. A null listener means nothing is
            // sent, and a RemoteException is logged rather than thrown.
            case 12: AdListenerProxy loaderListener = ((AdLoaderWrapper) target).loader.listener;
                if (loaderListener != null) {
                    try { loaderListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) { AdLogger.warn("Could not notify onAdFailedToLoad event.", e); }
                }
                return;
            case 13:
                AdListenerProxy stubListener = ((AdLoaderStub) target).listener;
                if (stubListener != null) {
                    try { stubListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) { AdLogger.warn("Could not notify onAdFailedToLoad event.", e); }
                }
                return;
            case 14:
                PreloadCallback completionCallback = ((PreloadStub) target).callback;
                if (completionCallback != null) {
                    // Completion is always reported with an empty list.
                    try { completionCallback.onComplete(Collections.emptyList());
                    } catch (RemoteException e) { AdLogger.warn("Could not notify onComplete event.", e); }
                }
                return;
            case 15: AdCallbackBinder adCallback = (AdCallbackBinder) target;
                if (adCallback != null) {
                    // Case 15 guards against a null target here. A RemoteException is logged at
                    // error level.
                    try { adCallback.onFailure(1);
                    } catch (RemoteException e) {  AdLogger.error("#007 Could not call remote method.", e);	}
                }
                return;
            case 16: ((DelayedAction) target).perform();
                return;
            // Only two exceptions are swallowed, and only with exactly these messages: a
            // state-loss error after onSaveInstanceState and a missing fragment host handler. Any
            // other exception, or a different message, is rethrown.
            case 17: try { ComponentActivity.onBackPressedFallback((ComponentActivity)target);
            } catch (IllegalStateException e) {
                if (!TextUtils.equals(e.getMessage(),"Can not perform this action after onSaveInstanceState")) throw e;
            } catch (NullPointerException e) {
                if (!TextUtils.equals(e.getMessage(),"Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) throw e; }
                return;
            case 18: DialogFragment fragment = (DialogFragment) target;
                // The fragment's current dialog is passed to its dismiss listener.
                fragment.mOnDismissListener.onDismiss(fragment.mDialog);
                return;
            case 19: Fragment hostFragment = (Fragment) target;
                if(hostFragment.mAnimationInfo!= null) { hostFragment.ensureAnimationInfo().getClass(); }
                return;
            // execPendingActions runs the fragment transactions that are queued on this manager.
            case 20: ((FragmentManager) target).execPendingActions(true);
                return;
            case 21: clearPendingCallback();
                return;
            case 22: Thread.currentThread();
                SpecialEffectsController controller = (SpecialEffectsController) target;
                controller.getClass();
                controller.complete();
                return;
            case 23: ((PlayerController)target).update();
                return;
            case 24: StateDrawable drawable = (StateDrawable) target;
                // The drawable updates its state and then invalidates itself, which requests a
                // redraw with the new state.
                drawable.update(true);
                drawable.invalidateSelf();
                return;
            case 25: DropDownList dropDownList = (DropDownList) target;
                // The stored hover runnable reference is cleared before the drawable state is
                // refreshed.
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            case 26: androidx.appcompat.widget.SearchView.SearchAutoComplete searchAutoComplete = (androidx.appcompat.widget.SearchView.SearchAutoComplete) target;
                // The keyboard is shown only when a request is pending. The flag is cleared
                // afterwards, so a repeat run does nothing.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager)searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                } return;
            case 27: Toolbar toolbar = (Toolbar) target;
                ActionMenuView actionMenuView = toolbar.mMenuView;
                // The overflow menu opens only when both the menu view and its presenter exist.
                // Otherwise the request is dropped.
                if (actionMenuView != null) {
                    OverflowMenuPresenter menuPresenter = actionMenuView.mPresenter;
                    if (menuPresenter != null) menuPresenter.showOverflowMenu();
                } return;
            case 28: ScrollbarController scrollbarController = (ScrollbarController) target;
                int animationState = scrollbarController.animationState;
                ValueAnimator valueAnimator = scrollbarController.fadeAnimator;
                // State 1 cancels the running animation before fading out, state 2 fades out
                // directly, and any other state returns unchanged.
                if (animationState == 1) valueAnimator.cancel();
                else if (animationState != 2) return;
                scrollbarController.animationState = 3;
                // The fade starts from the animator's current value rather than a fixed one, for
                // example 0.6 falling to 0 over 500 ms. State 3 marks the fade as started.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            // Every unmatched id treats the target as a StaggeredGridLayoutManager and checks it
            // for gaps.
            default: ((StaggeredGridLayoutManager) target).checkForGaps();
                return;
        }
    }
    private void cancelPending() {
        // The listener is read and cancelled while holding the holder's lock. This prevents code
        // that takes the same lock from replacing it in between.
        synchronized (((ListenerHolder)target).lock) {
            HeldListener heldListener = ((ListenerHolder)target).listener;
            if (heldListener != null) {
                heldListener.delegate.cancel();
            }
        }}
    private void clearPendingCallback() {
        Object pendingValue;
        // The value is swapped for LiveData.NOT_SET under the lock, and setValue is called after the
        // lock is released.
        synchronized (((LiveData) target).mDataLock) {
            pendingValue = ((LiveData) target).mPendingData;
            ((LiveData) target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) target).setValue(pendingValue);
    }
}
