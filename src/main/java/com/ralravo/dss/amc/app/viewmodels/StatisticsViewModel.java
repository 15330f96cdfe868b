/*
 * Holds the mower statistics for a screen: fetchStatistics asks the active mower connection for
 * the list and publishes it in data, and resetBladeUsageTime asks the mower to reset the blade
 * timer and then swaps that entry in the cached list for a zero value. statisticsTimestamp is set
 * only after a successful fetch while the mower has a status, and it drives both the date text and
 * the choice of disconnect message. A failed fetch falls back to empty statistics only when
 * nothing was loaded before.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.StatisticHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.List;

import org.joda.time.DateTime;

public class StatisticsViewModel extends ViewModel {

    @Nullable
    private DateTime statisticsTimestamp = null;

    public LiveData<List<Statistic>> getStatistics() {
        return data;
    }

    /**
     * Returns an empty string until a successful fetch has recorded a timestamp, otherwise formats
     * it as day, short month name and year.
     */
    public String getTimeStamp() {
        if(statisticsTimestamp == null)
            return "";
        else
            return statisticsTimestamp.toString("d MMM YYYY");
    }

    @StringRes
    public int getDisconnectMessage() {
        // The timestamp is only set by a successful fetch, so a null here means no statistics were
        // ever loaded.
        if (statisticsTimestamp == null)
            return R.string.statistics_disconnected_message_no_statistics;
        else
            return R.string.statistics_disconnected_message_last_statistics;
    }

    private final MutableLiveData<List<Statistic>> data = new MutableLiveData<>();

    /**
     * Each call creates a new LiveData that receives true or false once the mower answers, so the
     * caller must observe the returned object, not a field.
     */
    public LiveData<Boolean> resetBladeUsageTime() {
        MutableLiveData<Boolean> successData = new MutableLiveData<>();

        Data.getInstance().getMowerConnection().resetBladeUsageTime(new MowerInterface.ResponseListener() {
            @Override
            public void success() {

                // Edits the current list in place: the first blade usage entry is removed, the
                // loop stops at once after the removal, and a zero entry is appended, so the reset
                // entry ends up last. If no list was loaded yet, only the success flag is set.
                List<Statistic> oldData = data.getValue();
                if (oldData != null) {
                    for (Statistic statistic : oldData) {
                        if (statistic.getType() == Statistic.BLADE_USAGE_TIME) {
                            oldData.remove(statistic);
                            break;
                        }
                    }

                    oldData.add(new Statistic(0L, Statistic.BLADE_USAGE_TIME));
                    // The same list instance is set again so observers are notified; setValue
                    // here, unlike postValue in fetchStatistics, must run on the main thread.
                    data.setValue(oldData);
                }
                successData.setValue(true);


            }

            @Override
            public void failure() {
                successData.setValue(false);
            }
        });

        return successData;
    }


    public void fetchStatistics() {
        Data.getInstance().getMowerConnection().getStatistics(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetStatisticsResponseListener() {
            @Override
            public void success(List<Statistic> data) {
                // The timestamp comes from the mower status, not from the time of this fetch; with
                // no status the previous timestamp is kept.
                if(Data.getInstance().getActiveMower().getStatus() != null)
                    statisticsTimestamp = new DateTime(Data.getInstance().getActiveMower().getStatus().getTimestamp());
                AnalyticsHelper.statistics_loaded();
                // postValue lets this callback publish the list from any thread.
                StatisticsViewModel.this.data.postValue(data);
            }

            @Override
            public void failure() {
                AnalyticsHelper.statistics_load_failed();
                // Statistics already shown are kept on failure; only when none were loaded is the
                // list filled with the empty statistics for the active mower.
                if(StatisticsViewModel.this.data.getValue() == null)
                    StatisticsViewModel.this.data.setValue(StatisticHelper.getEmptyStatistics(Data.getInstance().getActiveMower()));
            }
        });
    }

}
