// Stand-in for Play Core's review error under the name reviewerrors.ReviewErrorInfo; it is the served ReviewException with the given error code.
package reviewerrors;

import com.google.android.play.core.review.ReviewException;

public class ReviewErrorInfo extends ReviewException {
    // origin: which Play Core client raised it (1 = review)
    public ReviewErrorInfo(int errorCode, int origin) {
        super(errorCode);
    }
}
