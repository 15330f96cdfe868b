/*
 * Holds a second set of statistics message classes with the same nested names and parameter
 * layouts as StatisticsCommands, but with different numbers passed alongside 4726. For example,
 * total running time uses 2 instead of 1, and subscribe uses 16 instead of 10. Each request builds
 * its matching response and hands it to the Request base. Each response declares uint32 parameters
 * in its constructor and reads them back by position. Because the nested names match
 * StatisticsCommands, the import or the qualified outer name decides which numbering is used.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class StatisticsCommandsP3 {

    /**
     * Private, so this outer class is only a container for its nested message classes.
     */
    private StatisticsCommandsP3() {}

    /**
     * Uses 14, the same number as StatisticsCommands.ResetCuttingBladeUsageTimeRequestG4, not the
     * 8 used by StatisticsCommands.ResetCuttingBladeUsageTimeRequest.
     */
    public static class ResetCuttingBladeUsageTimeRequest extends Request<ResetCuttingBladeUsageTimeResponse> {
        public ResetCuttingBladeUsageTimeRequest() {
            super(4726, 14, false, new ResetCuttingBladeUsageTimeResponse());
        }
    }
    /**
     * No parameters are declared, so there is no value to read from this reply.
     */
    public static class ResetCuttingBladeUsageTimeResponse extends Response {
        public ResetCuttingBladeUsageTimeResponse() {
            super(4726, 14);
        }
    }

    /**
     * Number 13; this is the only odd number among the requests here, while the other single-value
     * requests use the even numbers 2 through 12.
     */
    public static class GetCuttingBladeUsageTimeRequest extends Request<GetCuttingBladeUsageTimeResponse> {
        public GetCuttingBladeUsageTimeRequest() {
            super(4726, 13, false, new GetCuttingBladeUsageTimeResponse());
        }
    }
    public static class GetCuttingBladeUsageTimeResponse extends Response {
        public GetCuttingBladeUsageTimeResponse() {
            super(4726, 13);
            // The one uint32 parameter sits at index 0, matching get(0) in the getter below.
            this.getProtocolData().getParameters().add(new Parameter("cuttingBladeUsageTime", "uint32"));
        }

        /**
         * A long holds the full uint32 range up to 4294967295, which an int could not.
         */
        public long getCuttingBladeUsageTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetNumberOfChargingCyclesRequest extends Request<GetNumberOfChargingCyclesResponse> {
        public GetNumberOfChargingCyclesRequest() {
            super(4726, 12, false, new GetNumberOfChargingCyclesResponse());
        }
    }
    public static class GetNumberOfChargingCyclesResponse extends Response {
        public GetNumberOfChargingCyclesResponse() {
            super(4726, 12);
            this.getProtocolData().getParameters().add(new Parameter("numberOfChargingCycles", "uint32"));
        }

        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 10; the response must pass the same 10, as GetNumberOfCollisionsResponse does.
     */
    public static class GetNumberOfCollisionsRequest extends Request<GetNumberOfCollisionsResponse> {
        public GetNumberOfCollisionsRequest() {
            super(4726, 10, false, new GetNumberOfCollisionsResponse());
        }
    }
    public static class GetNumberOfCollisionsResponse extends Response {
        public GetNumberOfCollisionsResponse() {
            super(4726, 10);
            this.getProtocolData().getParameters().add(new Parameter("numberOfCollisions", "uint32"));
        }

        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 8 here versus 4 in StatisticsCommands; sending the wrong class for the peer's
     * numbering addresses a different operation.
     */
    public static class GetTotalSearchingTimeRequest extends Request<GetTotalSearchingTimeResponse> {
        public GetTotalSearchingTimeRequest() {
            super(4726, 8, false, new GetTotalSearchingTimeResponse());
        }
    }
    public static class GetTotalSearchingTimeResponse extends Response {
        public GetTotalSearchingTimeResponse() {
            super(4726, 8);
            this.getProtocolData().getParameters().add(new Parameter("totalSearchingTime", "uint32"));
        }

        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetTotalChargingTimeRequest extends Request<GetTotalChargingTimeResponse> {
        public GetTotalChargingTimeRequest() {
            super(4726, 6, false, new GetTotalChargingTimeResponse());
        }
    }
    /**
     * Same layout as the other single-value responses: one named uint32 at index 0, exposed
     * through a long getter.
     */
    public static class GetTotalChargingTimeResponse extends Response {
        public GetTotalChargingTimeResponse() {
            super(4726, 6);
            this.getProtocolData().getParameters().add(new Parameter("totalChargingTime", "uint32"));
        }

        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetTotalCuttingTimeRequest extends Request<GetTotalCuttingTimeResponse> {
        public GetTotalCuttingTimeRequest() {
            super(4726, 4, false, new GetTotalCuttingTimeResponse());
        }
    }
    public static class GetTotalCuttingTimeResponse extends Response {
        public GetTotalCuttingTimeResponse() {
            super(4726, 4);
            this.getProtocolData().getParameters().add(new Parameter("totalCuttingTime", "uint32"));
        }

        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 2, the lowest per-statistic number in this set; 0 is taken by GetAllStatisticsRequest
     * and the event.
     */
    public static class GetTotalRunningTimeRequest extends Request<GetTotalRunningTimeResponse> {
        public GetTotalRunningTimeRequest() {
            super(4726, 2, false, new GetTotalRunningTimeResponse());
        }
    }
    public static class GetTotalRunningTimeResponse extends Response {
        public GetTotalRunningTimeResponse() {
            super(4726, 2);
            this.getProtocolData().getParameters().add(new Parameter("totalRunningTime", "uint32"));
        }

        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 16, the highest used in this set.
     */
    public static class SubscribeAllStatisticsRequest extends Request<SubscribeAllStatisticsResponse> {
        public SubscribeAllStatisticsRequest() {
            super(4726, 16, false, new SubscribeAllStatisticsResponse());
        }
    }
    public static class SubscribeAllStatisticsResponse extends Response {
        public SubscribeAllStatisticsResponse() {
            super(4726, 16);
        }
    }

    /**
     * Has no P2 suffix, and unlike StatisticsCommands.GetAllStatisticsResponseP2, its response
     * includes blade usage time.
     */
    public static class GetAllStatisticsRequest extends Request<GetAllStatisticsResponse> {
        public GetAllStatisticsRequest() {
            super(4726, 0, false, new GetAllStatisticsResponse());
        }
    }

    /**
     * Declares seven parameters, in the same order as StatisticsUpdatedEvent in both files, with
     * cuttingBladeUsageTime last at index 6.
     */
    public static class GetAllStatisticsResponse extends Response {
        public GetAllStatisticsResponse() {
            super(4726, 0);
            this.getProtocolData().getParameters().add(new Parameter("totalRunningTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalCuttingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalChargingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalSearchingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfCollisions", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfChargingCycles", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("cuttingBladeUsageTime", "uint32"));
        }

        /**
         * Each getter's index equals the add position above; for example, getNumberOfCollisions
         * reads index 4 because numberOfCollisions is the fifth add.
         */
        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(1).getLongValue();}
        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(2).getLongValue();}
        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(3).getLongValue();}
        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(4).getLongValue();}
        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(5).getLongValue();}
        public long getCuttingBladeUsageTime() {return this.getProtocolData().getParameters().get(6).getLongValue();}
    }

    /**
     * Uses the pair (4726, 0), the same as GetAllStatisticsRequest, and the same seven-parameter
     * layout as GetAllStatisticsResponse.
     */
    public static class StatisticsUpdatedEvent extends Event {
        public StatisticsUpdatedEvent() {
            super(4726, 0);
            this.getProtocolData().getParameters().add(new Parameter("totalRunningTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalCuttingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalChargingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalSearchingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfCollisions", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfChargingCycles", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("cuttingBladeUsageTime", "uint32"));
        }

        /**
         * These getters match GetAllStatisticsResponse index for index, so values can be read the
         * same way from a reply or from this event.
         */
        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(1).getLongValue();}
        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(2).getLongValue();}
        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(3).getLongValue();}
        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(4).getLongValue();}
        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(5).getLongValue();}
        /**
         * Index 6 is valid here because the constructor adds seven parameters.
         */
        public long getCuttingBladeUsageTime() {return this.getProtocolData().getParameters().get(6).getLongValue();}
    }
}
