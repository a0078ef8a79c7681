/*
 * Mutable holder of four readings kept as strings, currentV, currentA, currentTmp and currentTotW,
 * stored exactly as given with no parsing or checks.
 */
package cn.com.welvaren.expert.app.data;

public class CurrentVAData {

    private String currentV;
    private String currentA;
    private String currentTmp;
    private String currentTotW;

    /**
     * Goes through the setters rather than assigning fields, so any logic later placed in a setter
     * also applies at construction; null arguments are stored as null.
     */
    public CurrentVAData(String currentV, String currentA, String currentTmp, String currentTotW) {
        setCurrentV(currentV);
        setCurrentA(currentA);
        setCurrentTmp(currentTmp);
        setCurrentTotW(currentTotW);
    }

    public String getCurrentV() {
        return currentV;
    }

    public void setCurrentV(String currentV) {
        this.currentV = currentV;
    }

    public String getCurrentA() {
        return currentA;
    }

    public void setCurrentA(String currentA) {
        this.currentA = currentA;
    }

    public String getCurrentTmp() {
        return currentTmp;
    }

    public void setCurrentTmp(String currentTmp) {
        this.currentTmp = currentTmp;
    }

    public String getCurrentTotW() {
        return currentTotW;
    }

    public void setCurrentTotW(String currentTotW) {
        this.currentTotW = currentTotW;
    }
}
