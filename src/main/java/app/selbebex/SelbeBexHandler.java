/*
 * Handles a help-screen preference click by requesting an in-app review, and also acts as the
 * failure listener that opens the app's store listing instead. On click it gets a review task,
 * which fails at once when the client has no service connector and otherwise is completed by a
 * request posted to the connector's handler. It attaches a success listener wrapping
 * ReviewLaunchHandler and a new instance of this class for failures, both on the main thread. A
 * thank-you snackbar shows right away, and both roles use the same fragment, which must still have
 * a view and context when the callbacks run.
 */
package app.selbebex;

import callbacks.ListenerAdapter;

import logging.PlayLogger;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.dalnerix.lowbrightness.R;
import com.dalnerix.lowbrightness.ui.help.HelpActivity;
import com.dalnerix.lowbrightness.ui.help.ReviewLaunchHandler;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.vF;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;

import com.google.android.gms.common.api.ApiException;

import com.google.android.material.snackbar.Snackbar;

import review.InAppReviewClient;
import review.ReviewRequestHandler;

import reviewcodes.ReviewErrorCodes;

import reviewservice.ServiceConnector;
import reviewservice.ServiceRequest;

public final class SelbeBexHandler implements Preference.OnPreferenceClickListener, OnFailureListener {
    public final HelpActivity.HelpFragment helpFragment;

    public SelbeBexHandler(HelpActivity.HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        HelpActivity.HelpFragment fragment = this.helpFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");

        // reviewManager is a late-initialized field, so if it was never set, the else branch
        // throws the uninitialized-property exception instead of returning.
        vF manager = fragment.reviewManager;

        if (manager != null) {
            // The manager's v field is cast to InAppReviewClient, so any other type stored there
            // throws ClassCastException.
            InAppReviewClient client = (InAppReviewClient) manager.v;
            PlayLogger logger = InAppReviewClient.logger;
            logger.log("requestInAppReview (%s)", client.packageName);
            ServiceConnector connector = client.service;

            Task<Object> task;

            // A null connector means no usable review service. Instead of throwing, the code
            // builds a task that has already failed, so the failure listener below opens the store
            // page.
            if (connector == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version"));
                }
                HashMap<Integer, String> messages = ReviewErrorCodes.messages;
                // Builds the status text for code -1: if the messages table has no entry for -1,
                // the text after the colon is empty; otherwise it is that message followed by a
                // documentation reference keyed by the anchors entry.
                String statusMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, !messages.containsKey(-1) ? "" : messages.get(-1) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrorCodes.anchors.get(-1) + ")");
                Status status = new Status(-1, statusMessage, null);
                task = Tasks.forException(new ApiException(status));
            } else {
                // The same source is passed for both completion arguments, and the task taken from
                // it is the one the listeners attach to, so whatever completes this source drives
                // them.
                TaskCompletionSource<Object> source = new TaskCompletionSource<>();
                ReviewRequestHandler requestHandler = new ReviewRequestHandler(client, source, source);
                ServiceRequest request = new ServiceRequest(connector, source, source, requestHandler);
                // Posting to the connector's handler runs the request on that handler's thread, so
                // the click returns without waiting for the result.
                connector.handler().post(request);
                task = source.getTask();
            }

            ReviewLaunchHandler launchHandler = new ReviewLaunchHandler(fragment);
            ListenerAdapter listener = new ListenerAdapter(launchHandler, 1);
            // Both listeners run on the main thread; a new handler instance is used for failures so
            // that onFailure sees the same fragment.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            SelbeBexHandler failureHandler = new SelbeBexHandler(fragment);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureHandler);
            View view = fragment.requireView();
            // The snackbar appears at once, before the review task completes, whether it later
            // succeeds or fails.
            Snackbar.make(view, view.getResources().getText(R.string.review_thanks), Snackbar.LENGTH_SHORT).show();
            // Returning true tells the preference framework the click was handled.
            return true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
            throw null;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Fragment host = this.helpFragment;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // The listing URI is built from the app's own package name plus a query flag asking for
        // all reviews; requireContext throws if the fragment has been detached.
        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + host.requireContext().getPackageName() + "&showAllReviews=true");
        Intent intent = new Intent("android.intent.action.VIEW", storeUri);
        // The store opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            View view = host.requireView();
            Snackbar.make(view, view.getResources().getText(R.string.review_store_missing), Snackbar.LENGTH_SHORT).show();
        }

    }
}
