/*
 * Turns a mower model and variant pair into a display name by reading string resources through the
 * application context, with "-" for any pair that has no mapping. It is a single stateless static
 * lookup: the model picks the branch, and within a branch the variant may choose between several
 * resources.
 */
package com.ralravo.dss.amc.app.helpers;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class MowerModelHelper {
    /**
     * Null arguments are replaced with UNKNOWN so the switch never receives a null enum, and an
     * UNKNOWN model then falls to the default branch. Every mapped case calls getString on
     * ApplicationEx.appContext, so that context must already be set before this is called.
     */
    public static String getMowerModel(MowerModel mowerModel, MowerVariant mowerVariant){
        if (mowerModel == null) {
            mowerModel = MowerModel.UNKNOWN;
        }
        if (mowerVariant == null) {
            mowerVariant = MowerVariant.UNKNOWN;
        }
        switch (mowerModel) {

            // In two-way branches like this one, only variant B selects the "h" resource. Every
            // other variant, including UNKNOWN from a null argument, gets the plain name.
            case Q:
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_520h);
                }
                else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_520);
                }
            case P:
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_550h);
                }
                else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_550);
                }
            case O:
                return ApplicationEx.appContext.getString(R.string.mower_model_440);
            case AA: //e-pos
                // Only variants B, C and D produce a name for this model. Any other variant
                // returns the placeholder.
                if(mowerVariant == MowerVariant.B || mowerVariant == MowerVariant.C || mowerVariant == MowerVariant.D) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_epos);
                }
                else {
                    return "-";
                }
            case X:
                return ApplicationEx.appContext.getString(R.string.mower_model_560_epos);
            case Z:
                // Unlike the other two-way branches, variant C rather than B selects the "h"
                // resource here.
                if(mowerVariant == MowerVariant.C) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_550h_epos);
                } else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_550_epos);
                }
            case H:
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_450xh);
                }
                else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_450x);
                }
            case U:
                return ApplicationEx.appContext.getString(R.string.mower_model_535_awd);
            case G:
                // Three outcomes: B and C each have their own resource, and every other variant
                // falls through to the last resource.
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_430xh);
                } else if(mowerVariant == MowerVariant.C) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_330h);
                }
                else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_430x);
                }
            case T:
                return ApplicationEx.appContext.getString(R.string.mower_model_435x_awd);
            case L:
                // Variant B and variant X each pick a named resource. All remaining variants get
                // the base 315 resource.
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_315x);
                } else if(mowerVariant == MowerVariant.X) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_315x_limited_edition);
                }
                else {
                    return ApplicationEx.appContext.getString(R.string.mower_model_315);
                }
            case W:
                // Only variant B maps to a name. Otherwise the placeholder is returned.
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_305);
                }
                else {
                    return "-";
                }
            case K:
                return ApplicationEx.appContext.getString(R.string.mower_model_310);
            case E:
                return ApplicationEx.appContext.getString(R.string.mower_model_420);
            case AB:
                // B and C map to names. Any other variant leaves the if chain and reaches the
                // placeholder return below it.
                if(mowerVariant == MowerVariant.B) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_405x);
                } else if(mowerVariant == MowerVariant.C) {
                    return ApplicationEx.appContext.getString(R.string.mower_model_415x);
                }
                return "-";
            case S:
                return ApplicationEx.appContext.getString(R.string.mower_model_115h);

            // The placeholder is a literal rather than a resource, so it is the same in every
            // language.
            default:
                return "-";
        }
    }
}
