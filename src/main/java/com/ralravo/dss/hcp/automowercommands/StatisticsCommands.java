/*
 * Defines typed message classes for a group of statistics values, with one request class and one
 * response class per operation plus one event class. Each request constructor passes 4726, a
 * per-operation number and a new instance of its matching response to the Request base. As a
 * result, every request object carries the response object of the same type. Each response
 * declares its uint32 parameters in its constructor, and its getters read them back by list
 * position.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class StatisticsCommands {

    /**
     * Private, so the outer class is never instantiated; it only groups the nested message
     * classes.
     */
    private StatisticsCommands() {}

    /**
     * This request and ResetCuttingBladeUsageTimeResponse both pass 4726 and 8, and every
     * request/response pair in this file repeats that pattern. When one pair's number changes, its
     * partner must change with it.
     */
    public static class ResetCuttingBladeUsageTimeRequest extends Request<ResetCuttingBladeUsageTimeResponse> {
        public ResetCuttingBladeUsageTimeRequest() {
            super(4726, 8, false, new ResetCuttingBladeUsageTimeResponse());
        }
    }
    /**
     * Declares no parameters and has no getter, so this reply has no values to read.
     */
    public static class ResetCuttingBladeUsageTimeResponse extends Response {
        public ResetCuttingBladeUsageTimeResponse() {
            super(4726, 8);
        }
    }

    public static class GetCuttingBladeUsageTimeRequest extends Request<GetCuttingBladeUsageTimeResponse> {
        public GetCuttingBladeUsageTimeRequest() {
            super(4726, 7, false, new GetCuttingBladeUsageTimeResponse());
        }
    }
    public static class GetCuttingBladeUsageTimeResponse extends Response {
        public GetCuttingBladeUsageTimeResponse() {
            super(4726, 7);
            // The single uint32 parameter lands at index 0, which is the index
            // getCuttingBladeUsageTime reads.
            this.getProtocolData().getParameters().add(new Parameter("cuttingBladeUsageTime", "uint32"));
        }

        /**
         * Returns long because a uint32 can reach 4294967295, which is above int's maximum of
         * 2147483647.
         */
        public long getCuttingBladeUsageTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 6; the single-value requests in this file use 1 through 7, one number per statistic.
     */
    public static class GetNumberOfChargingCyclesRequest extends Request<GetNumberOfChargingCyclesResponse> {
        public GetNumberOfChargingCyclesRequest() {
            super(4726, 6, false, new GetNumberOfChargingCyclesResponse());
        }
    }
    public static class GetNumberOfChargingCyclesResponse extends Response {
        public GetNumberOfChargingCyclesResponse() {
            super(4726, 6);
            // Each response builds its own parameter list in its constructor, so each instance
            // starts with exactly one entry here and get(0) below has an element to read.
            this.getProtocolData().getParameters().add(new Parameter("numberOfChargingCycles", "uint32"));
        }

        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetNumberOfCollisionsRequest extends Request<GetNumberOfCollisionsResponse> {
        public GetNumberOfCollisionsRequest() {
            super(4726, 5, false, new GetNumberOfCollisionsResponse());
        }
    }
    /**
     * Same shape as the other single-value responses: one uint32 at index 0 under a different
     * name, read through a long getter.
     */
    public static class GetNumberOfCollisionsResponse extends Response {
        public GetNumberOfCollisionsResponse() {
            super(4726, 5);
            this.getProtocolData().getParameters().add(new Parameter("numberOfCollisions", "uint32"));
        }

        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 4 here; StatisticsCommandsP3 uses 8 for its class of the same name, so the two
     * classes are not interchangeable.
     */
    public static class GetTotalSearchingTimeRequest extends Request<GetTotalSearchingTimeResponse> {
        public GetTotalSearchingTimeRequest() {
            super(4726, 4, false, new GetTotalSearchingTimeResponse());
        }
    }
    public static class GetTotalSearchingTimeResponse extends Response {
        public GetTotalSearchingTimeResponse() {
            super(4726, 4);
            this.getProtocolData().getParameters().add(new Parameter("totalSearchingTime", "uint32"));
        }

        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetTotalChargingTimeRequest extends Request<GetTotalChargingTimeResponse> {
        public GetTotalChargingTimeRequest() {
            super(4726, 3, false, new GetTotalChargingTimeResponse());
        }
    }
    public static class GetTotalChargingTimeResponse extends Response {
        public GetTotalChargingTimeResponse() {
            super(4726, 3);
            // If a second parameter were added before this one, getTotalChargingTime would read
            // the wrong entry, because it reads by position and not by name.
            this.getProtocolData().getParameters().add(new Parameter("totalChargingTime", "uint32"));
        }

        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    public static class GetTotalCuttingTimeRequest extends Request<GetTotalCuttingTimeResponse> {
        public GetTotalCuttingTimeRequest() {
            super(4726, 2, false, new GetTotalCuttingTimeResponse());
        }
    }
    public static class GetTotalCuttingTimeResponse extends Response {
        public GetTotalCuttingTimeResponse() {
            super(4726, 2);
            this.getProtocolData().getParameters().add(new Parameter("totalCuttingTime", "uint32"));
        }

        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 1; together with GetAllStatisticsRequestP2 at 0, this starts the per-statistic
     * sequence.
     */
    public static class GetTotalRunningTimeRequest extends Request<GetTotalRunningTimeResponse> {
        public GetTotalRunningTimeRequest() {
            super(4726, 1, false, new GetTotalRunningTimeResponse());
        }
    }
    public static class GetTotalRunningTimeResponse extends Response {
        public GetTotalRunningTimeResponse() {
            super(4726, 1);
            this.getProtocolData().getParameters().add(new Parameter("totalRunningTime", "uint32"));
        }

        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
    }

    /**
     * Number 10, which is outside the 0–8 range of the get and reset operations;
     * StatisticsCommandsP3 uses 16 for the class of the same name.
     */
    public static class SubscribeAllStatisticsRequest extends Request<SubscribeAllStatisticsResponse> {
        public SubscribeAllStatisticsRequest() {
            super(4726, 10, false, new SubscribeAllStatisticsResponse());
        }
    }
    /**
     * Like the reset response, this declares no parameters, so a reply to this request has nothing
     * to read.
     */
    public static class SubscribeAllStatisticsResponse extends Response {
        public SubscribeAllStatisticsResponse() {
            super(4726, 10);
        }
    }

    /**
     * Uses the pair (4726, 0), which StatisticsUpdatedEvent below also uses; this one is built as
     * a Request with a Response, while the other is built as an Event.
     */
    public static class GetAllStatisticsRequestP2 extends Request<GetAllStatisticsResponseP2> {
        public GetAllStatisticsRequestP2() {
            super(4726, 0, false, new GetAllStatisticsResponseP2());
        }
    }

    /**
     * Declares six parameters without cuttingBladeUsageTime, whereas StatisticsUpdatedEvent below
     * declares seven. Blade time can be read with GetCuttingBladeUsageTimeRequest.
     */
    public static class GetAllStatisticsResponseP2 extends Response {
        public GetAllStatisticsResponseP2() {
            super(4726, 0);
            this.getProtocolData().getParameters().add(new Parameter("totalRunningTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalCuttingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalChargingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalSearchingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfCollisions", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("numberOfChargingCycles", "uint32"));
        }

        /**
         * Indices 0–5 follow the add order in the constructor; for example, getTotalSearchingTime
         * reads index 3 because totalSearchingTime is the fourth add.
         */
        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(1).getLongValue();}
        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(2).getLongValue();}
        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(3).getLongValue();}
        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(4).getLongValue();}
        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(5).getLongValue();}
    }

    /**
     * Differs from ResetCuttingBladeUsageTimeRequest only in its number, 14 instead of 8.
     * StatisticsCommandsP3 also uses 14 for its reset request.
     */
    public static class ResetCuttingBladeUsageTimeRequestG4 extends Request<ResetCuttingBladeUsageTimeResponseG4> {
        public ResetCuttingBladeUsageTimeRequestG4() {
            super(4726, 14, false, new ResetCuttingBladeUsageTimeResponseG4());
        }
    }
    public static class ResetCuttingBladeUsageTimeResponseG4 extends Response {
        public ResetCuttingBladeUsageTimeResponseG4() {
            super(4726, 14);
        }
    }


    /**
     * Declares the same first six parameters in the same order as GetAllStatisticsResponseP2 and
     * adds cuttingBladeUsageTime as the seventh.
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
         * The getters mirror those of GetAllStatisticsResponseP2 for indices 0–5, so code reading
         * either type sees the same value in each position.
         */
        public long getTotalRunningTime() {return this.getProtocolData().getParameters().get(0).getLongValue();}
        public long getTotalCuttingTime() {return this.getProtocolData().getParameters().get(1).getLongValue();}
        public long getTotalChargingTime() {return this.getProtocolData().getParameters().get(2).getLongValue();}
        public long getTotalSearchingTime() {return this.getProtocolData().getParameters().get(3).getLongValue();}
        public long getNumberOfCollisions() {return this.getProtocolData().getParameters().get(4).getLongValue();}
        public long getNumberOfChargingCycles() {return this.getProtocolData().getParameters().get(5).getLongValue();}
        /**
         * Index 6 exists only because this constructor adds a seventh parameter;
         * GetAllStatisticsResponseP2 has no index 6.
         */
        public long getCuttingBladeUsageTime() {return this.getProtocolData().getParameters().get(6).getLongValue();}
    }
}
