// Stand-in for at.grabner.circleprogress (Circle-Progress-View), not served by any registry: only the members this project calls.
package at.grabner.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A round progress view; the project only places it in a layout. */
public class CircleProgressView extends View {
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
