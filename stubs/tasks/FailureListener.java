// Stand-in: Google's task API under a renamed package; this is its failure listener, handing on to
// play-services-tasks' OnFailureListener.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
