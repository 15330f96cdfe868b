/*
 * Pairs any payload with an int code saying which statistic it is; StatisticHelper uses the public
 * constants as those codes.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Statistic<T> {

    private final T data;
    private final int type;

    public static final int BLADE_USAGE_TIME = 212;
    public static final int CHARGING_CYCLE = 833;
    public static final int COLLISIONS  = 881;
    public static final int CUTTING_TIME = 385;
    public static final int TOTAL_DISTANCE = 966;
    public static final int CHARGING_TIME = 240;

    /**
     * Source retention means the annotation is dropped at compile time, and it declares no values,
     * so it does not restrict which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatisticType {
    }

    public Statistic(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    @StatisticType
    public int getType() {
        return type;
    }
}
