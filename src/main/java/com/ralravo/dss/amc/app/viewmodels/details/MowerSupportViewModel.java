/*
 * Backs the mower support screen: the first read of the service-record LiveData shows a loading
 * spinner and starts a request, and the request listener then sets the record list, a record state
 * and a spinner event together. It also supplies the help center link and the active mower's name
 * as title, each empty when no mower is active. getServiceRecordsFromJson turns the "records"
 * array of a JSON object into ServiceRecords through Gson.
 */
package com.ralravo.dss.amc.app.viewmodels.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ralravo.dss.amc.app.helpers.MowerModelHelper;
import com.ralravo.dss.amc.app.helpers.SupportHelpCenterHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.ccm.GetServiceRecordsRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MowerSupportViewModel extends ViewModel {

    /**
     * Spinner states travel as events; hidden is seeded on first read if nothing was set before.
     */
    public enum SpinnerState {
        hidden,
        loading,
        success,
        failed
    }

    /**
     * none is the start value; empty means the request succeeded but returned no records.
     */
    public enum ServiceRecordState {
        none,
        success,
        empty,
        failed
    }

    private MutableLiveData<List<ServiceRecords>> serviceRecordLiveData = new MutableLiveData<>();
    private MutableLiveData<ServiceRecordState> serviceRecordStateLiveData = new MutableLiveData<>();
    private SingleLiveEvent<SpinnerState> spinnerStateEvent = new SingleLiveEvent<>();

    public MowerSupportViewModel() {}

    public String getHelpCenterUrl() {
        if (Data.getInstance().getActiveMower() == null)
            return "";

        return String.valueOf(SupportHelpCenterHelper.getHelpCenterLink(MowerModelHelper.getMowerModel(Data.getInstance().getActiveMower().getMowerModel(), Data.getInstance().getActiveMower().getMowerVariant())));
    }

    public LiveData<List<ServiceRecords>> getServiceRecordLiveData() {
        // A request starts only while no list is stored; empty and failed responses never store
        // one, so every later call shows loading and requests again.
        if (serviceRecordLiveData.getValue() == null) {
            spinnerStateEvent.setValue(SpinnerState.loading);
            getServiceRecords();
        }

        return serviceRecordLiveData;
    }

    /**
     * Seeds none on first read so observers get a value at once.
     */
    public LiveData<ServiceRecordState> getServiceRecordState() {
        if (serviceRecordStateLiveData.getValue() == null)
            serviceRecordStateLiveData.setValue(ServiceRecordState.none);

        return serviceRecordStateLiveData;
    }

    /**
     * hidden is seeded only when no event exists, so if getServiceRecordLiveData ran first the
     * loading state is kept.
     */
    public LiveData<SpinnerState> getSpinnerStateEvent() {
        if (spinnerStateEvent.getValue() == null)
            spinnerStateEvent.setValue(SpinnerState.hidden);

        return spinnerStateEvent;
    }

    public String getTitle() {
        if (Data.getInstance().getActiveMower() == null)
            return "";

        return Data.getInstance().getActiveMower().getName();
    }

    private void getServiceRecords() {
        GetServiceRecordsRequest request = new GetServiceRecordsRequest();

        request.getServiceRecords(new GetServiceRecordsRequest.GetServiceRecordsRequestListener() {
            @Override
            public void getGetServiceRecordsSuccessful(List<ServiceRecords> recordsList) {

                // recordsList must not be null. An empty list sets state empty and hides the
                // spinner while the list LiveData stays unset.
                if (recordsList.isEmpty()) {
                    serviceRecordStateLiveData.setValue(ServiceRecordState.empty);
                    spinnerStateEvent.setValue(SpinnerState.hidden);
                } else {
                    serviceRecordStateLiveData.setValue(ServiceRecordState.success);
                    // The list is posted while both states use setValue, so the states can reach
                    // observers before the list does.
                    serviceRecordLiveData.postValue(recordsList);
                    spinnerStateEvent.setValue(SpinnerState.success);
                }

            }

            @Override
            public void getGetServiceRecordsRequestFailure() {
                serviceRecordStateLiveData.setValue(ServiceRecordState.failed);
                spinnerStateEvent.setValue(SpinnerState.failed);
            }
        });
    }


   /**
    * Holds one service record's date and who performed it, both as plain strings.
    */
   public class ServiceRecords {
        String recordDate;
        String performedBy;

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getPerformedBy() {
            return performedBy;
        }

        public void setPerformedBy(String performedBy) {
            this.performedBy = performedBy;
        }

        public ServiceRecords(String recordDate, String performedBy) {
            this.recordDate = recordDate;
            this.performedBy = performedBy;
        }
    }

    /**
     * Each array element is mapped by Gson through the field names recordDate and performedBy. Any
     * exception, such as a missing "records" key or a bad element, is printed and the records
     * parsed so far are returned, so the result is never null but may be partial or empty.
     */
    public static List<ServiceRecords> getServiceRecordsFromJson(JSONObject jsonObject) {
        List<ServiceRecords> records = new ArrayList<>();

        try {
            JSONArray arrayList = jsonObject.getJSONArray("records");
            Gson gson = new Gson();
            for (int i = 0; i < arrayList.length(); i++){
                records.add(gson.fromJson(arrayList.get(i).toString(), ServiceRecords.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return records;
    }
}
