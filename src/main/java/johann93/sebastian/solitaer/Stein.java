package johann93.sebastian.solitaer;

public class Stein {

    /**
     * das Feld, auf dem der Spielstein liegt
     */
    private Feld feld;

    public Stein(Feld feld) {
        this.feld = feld;
    }

    public Feld getFeld() {
        return feld;
    }

    public void setFeld(Feld feld) {
        this.feld = feld;
    }


    /**
     * prueft, ob ein Sprung genau zwei Felder waagerecht oder senkrecht weit geht
     *
     * @param von Das Feld, wo der stein liegt
     * @param nach Feld wo der Stein drauf springt
     * @return ob der Stein springen darf, oder ob es verboten ist
     */
    public boolean istOk(Feld von, Feld nach) {
        return (Math.abs(von.getZeile() - nach.getZeile()) == 2 && Math.abs(von.getSpalte() - nach.getSpalte()) == 0)
                || (Math.abs(von.getZeile() - nach.getZeile()) == 0 && Math.abs(von.getSpalte() - nach.getSpalte()) == 2);
    }

    //<=========================================Hilfsmehtoden=========================================>

    public int getSymbol() {
        return R.drawable.spielsteinschwarz;
    }

}
