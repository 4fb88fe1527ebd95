package com.evbedor.baby.ui.math.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The formulas found in a text, in the order they were added: where each stands and its LaTeX.
 */
public class TextWithFormula {
    private final List<Formula> formulas = new ArrayList<>();

    public void addFormula(int start, int end, String content, int width, int height) {
        formulas.add(new Formula(start, end, content, width, height));
    }

    public List<Formula> getFormulas() {
        return formulas;
    }

    public static class Formula {
        public int start;
        public int end;
        public String content;
        public int width;
        public int height;

        public Formula(int start, int end, String content, int width, int height) {
            this.start = start;
            this.end = end;
            this.content = content;
            this.width = width;
            this.height = height;
        }
    }
}
