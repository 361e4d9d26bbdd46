package com.teldatro.model.saleorder;

/**
 * An option of the sale-order filter spinners (parsed from the settings JSON): paraName (the text),
 * paraValue (the value(s) it matches), checkColor and whether it is chosen (selectedState).
 */
public class SpinnearBean {

    private String paraName;
    private String paraValue;
    private String checkColor;
    private boolean selectedState;

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public String getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
    }
}
