package com.galmerel.widget.stepview;

public final class R {
    public static final class styleable {
        public static final int StepsViewIndicator_numOfSteps = 0;

        public static final int[] StepsViewIndicator = new int[]{
                2130772243
        };
    }
}
