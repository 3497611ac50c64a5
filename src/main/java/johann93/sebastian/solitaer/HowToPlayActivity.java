/*
 * Shows the how-to-play screen and scales its text to the screen's physical width. onCreate reads
 * the display's full pixel width and horizontal dpi, converts them to millimetres, and sets each
 * label's size in millimetres as a fixed fraction of that width.
 */
package johann93.sebastian.solitaer;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HowToPlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // The real size is the whole panel, including the area under system bars.
        display.getRealSize(size);
        int width = size.x;
        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(m);
        // Pixels divided by dpi gives inches, and times 25.4 gives millimetres. For example, 1080
        // px at 420 dpi is about 65.3 mm.
        float dp = (float) (25.4 * (width / m.xdpi));
        // The title is 8% of the width, about 5.2 mm in that example.
        float textgr = (float) (dp*0.08);
        ((TextView) findViewById(R.id.htpus)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
        textgr = (float) (dp*0.03);
        ((TextView) findViewById(R.id.by2)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
        // Six labels share 3.5%.
        textgr = (float) (dp*0.035);
        ((TextView) findViewById(R.id.htp1)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
        ((TextView) findViewById(R.id.htp2)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
        ((TextView) findViewById(R.id.htp3)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
        ((TextView) findViewById(R.id.zu4)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
        ((TextView) findViewById(R.id.zu5)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
        ((TextView) findViewById(R.id.zu6)).setTextSize(TypedValue.COMPLEX_UNIT_MM,textgr );
    }
}
