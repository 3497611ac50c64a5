/*
 * A board cell drawn as a square image button that knows its zeile, spalte and owning
 * SolitairBoardActivity and holds at most one Stein. Placing a Stein links the Stein back to this
 * cell through setFeld and shows its symbol, and removing one clears the field and shows a
 * transparent image. setStein and removeStein also call merkeBeginn and merkeEnde on the activity,
 * while initStein, setStein2 and removeStein2 change the cell without calling the activity.
 */
package johann93.sebastian.solitaer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class Feld extends androidx.appcompat.widget.AppCompatImageButton {

    private int zeile, spalte;
    /**
     * Null means the cell is empty; the remove methods restore that state but leave the removed
     * Stein's own setFeld link as it was.
     */
    private Stein stein = null;
    private SolitairBoardActivity brett;

    public Feld(Context context, int zeile, int spalte, SolitairBoardActivity brett) {
        super(context);
        this.zeile = zeile;
        this.spalte = spalte;
        this.brett = brett;
    }

    public Feld(Context context, AttributeSet attrs, int defStyleAttr, int zeile, int spalte, SolitairBoardActivity brett) {
        super(context, attrs, defStyleAttr);
        this.zeile = zeile;
        this.spalte = spalte;
        this.brett = brett;
    }

    public Feld(Context context, AttributeSet attrs, int zeile, int spalte, SolitairBoardActivity brett) {
        super(context, attrs);
        this.zeile = zeile;
        this.spalte = spalte;
        this.brett = brett;
    }
    public int getZeile() {
        return zeile;
    }

    public int getSpalte() {
        return spalte;
    }

    public SolitairBoardActivity getBrett() {
        return brett;
    }

    public Stein getStein() {
        return stein;
    }

    /**
     * Every setter dereferences the given Stein, so each one needs a real piece, and emptying a
     * cell goes through the remove methods.
     */
    public void initStein(Stein stein) {
        this.stein = stein;
        this.stein.setFeld(this);
        setImageResource(this.stein.getSymbol());
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setStein(Stein stein) {
        this.stein = stein;
        this.stein.setFeld(this);
        setImageResource(this.stein.getSymbol());
        setScaleType(ScaleType.CENTER_INSIDE);
        brett.merkeBeginn();
    }

    public void setStein2(Stein stein) {
        this.stein = stein;
        this.stein.setFeld(this);
        setImageResource(this.stein.getSymbol());
        setScaleType(ScaleType.CENTER_INSIDE);
    }
    public void removeStein() {
        this.stein = null;
        setImageResource(android.R.color.transparent);
        brett.merkeEnde();
    }

    public void removeStein2() {
        this.stein = null;
        setImageResource(android.R.color.transparent);
    }
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        // Uses the width given by the parent for both sides, so the cell is always square; for
        // example, a 120 px wide spec measures 120 × 120.
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int neuheight=width;

        setMeasuredDimension(width,neuheight);
    }
}
