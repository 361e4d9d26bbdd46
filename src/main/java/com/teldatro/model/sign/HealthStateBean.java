package com.teldatro.model.sign;

import java.io.Serializable;

/**
 * The health report state shown on the sign-in screen: state (0 hidden, 1 filled in, 2 not filled
 * in) and the questionnaire to open (questionnaireId).
 */
public class HealthStateBean implements Serializable {
    private int state;
    private String questionnaireId;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
