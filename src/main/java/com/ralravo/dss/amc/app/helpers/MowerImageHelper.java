/*
 * Picks the drawable resource that pictures a mower from its model and, for some models, its
 * variant.
 */
package com.ralravo.dss.amc.app.helpers;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class MowerImageHelper {

    public static int getImageResource(MowerModel mowerModel, MowerVariant mowerVariant) {
        // Nulls are replaced with UNKNOWN so the switch never receives null, which would throw.
        if (mowerModel == null) {
            mowerModel = MowerModel.UNKNOWN;
        }
        if (mowerVariant == null) {
            mowerVariant = MowerVariant.UNKNOWN;
        }
        switch (mowerModel) {
            case G:
                return R.drawable.mower_430x2019;
            case H:
                return R.drawable.mower_450x_grey_lights_on;
            case S:
                return R.drawable.mower_115h;
            case T:
                return R.drawable.mower_435x;
            case U:
                return R.drawable.mower_535;
            case W:
                return R.drawable.mower_305_grey;
            case L:
                // Model L distinguishes variants B and X. Every other variant, including UNKNOWN,
                // gets the default L image.
                if (mowerVariant == MowerVariant.B) {
                    return R.drawable.mower_315x_grey_lights_on;
                } else if (mowerVariant == MowerVariant.X) {
                    return R.drawable.mower_315_x_limited_edition_lights_on;
                } else {
                    return R.drawable.mower_315_grey;
                }
            case AB:
                // Variants other than B and C, including UNKNOWN, get the same image as B.
                if (mowerVariant == MowerVariant.B) {
                    return R.drawable.mower_405x;
                } else if (mowerVariant == MowerVariant.C) {
                    return R.drawable.mower_415x;
                } else {
                    return R.drawable.mower_405x;
                }
            case P:
                return R.drawable.mower_550_orange;
            case Q:
                return R.drawable.mower_520_orange;
            // Models E and O share one image.
            case E:
            case O:
                return R.drawable.mower_420_grey;
            case Z:
                return R.drawable.mower_epos550;
            case AA:
                return R.drawable.mower_epos;
            // UNKNOWN and any model not listed above fall through to the same default image.
            case UNKNOWN:
            default:
                return R.drawable.mower_310_grey;
        }
    }
}
