/*
 * Builds the request/response pairs for two authentication components, 0x000C and 0x1238. Each
 * request hands its component id, command id and a new matching response object to the library
 * base class, then appends its typed inputs to protocolData. Each response declares its output
 * slots in its constructor and exposes getters that read those slots by fixed index. Two exchanges
 * line up by value type: 0x000C/0x0001 returns a uint32 random number and 0x000C/0x0002 sends a
 * uint32 value and returns a uint8 block time. Likewise, 0x1238/0x0006 returns a uint32 challenge
 * and 0x1238/0x0007 sends a uint32 answer and gets back a success flag. None of the classes keeps
 * state between commands, so any ordering of these calls is left to the caller.
 */
package com.ralravo.dss.hcp.automowercommands;

/**
 * Class with all predefined protocol commands for the components with the ids 0x000C and 0x1238.
 */
public class AuthenticationCommands
{
    /**
     * The private constructor keeps this class a holder for the nested command types, so it is
     * never instantiated.
     */
    private AuthenticationCommands()
    {
    }

    public static class SetSignedResponseRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SetSignedResponseResponse>
    {
        /**
         * value is a long because a uint32 can exceed Integer.MAX_VALUE. For example, 3000000000
         * fits in a long but not in an int.
         */
        public SetSignedResponseRequest(long value)
        {
            // Uses the same component and command id, 0x000C/0x0002, as SignedResponseRequest
            // further down. The two differ only in the parameter name and in the extra third
            // constructor argument used here.
            super(0x000C, 0x0002, false, new SetSignedResponseResponse());

            // The third constructor argument, 4, is passed here and on the accesslevel parameter
            // but on no other parameter in this file.
            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterSres = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("sres", "uint32", 4);
            parameterSres.setLongValue(value);
            protocolData.getParameters().add(parameterSres);
        }
    }

    public static class SetSignedResponseResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public SetSignedResponseResponse()
        {
            super(0x000C, 0x0002);

            // The response declares this one output slot, and getBlocktime reads index 0.
            // Inserting a slot before it would change what the getter returns.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("blocktime", "uint8"));
        }

        public int getBlocktime()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetRequestAccessRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetRequestAccessResponse>
    {
        /**
         * Builds the same command, 0x000C/0x0001, as RequestAccessRequest. value goes into a slot
         * declared uint8, whose range is 0..255.
         */
        public GetRequestAccessRequest(int value)
        {
            super(0x000C, 0x0001, false, new GetRequestAccessResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterAccesslevel = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("accesslevel", "uint8", 1);
            parameterAccesslevel.setIntValue(value);
            protocolData.getParameters().add(parameterAccesslevel);
        }
    }

    public static class GetRequestAccessResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetRequestAccessResponse()
        {
            super(0x000C, 0x0001);

            // The slot is declared uint32, so the getter below returns a long to cover the full
            // 0..4294967295 range.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("randomnumber", "uint32"));
        }

        public long getRandomnumber()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetLoginLevelRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetLoginLevelResponse>
    {
        public GetLoginLevelRequest()
        {
            super(0x1238, 0x0000, false, new GetLoginLevelResponse());
        }
    }

    public static class GetLoginLevelResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetLoginLevelResponse()
        {
            super(0x1238, 0x0000);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("loginLevel", "uint8"));
        }

        /**
         * The raw uint8 in slot 0 is turned into the login level type through fromRawValue. How
         * unknown numbers map is decided inside that method.
         */
        public ProtocolTypes.IAuthenticationLoginLevel getLoginLevel()
        {
            return ProtocolTypes.IAuthenticationLoginLevel.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class IsBlockedRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<IsBlockedResponse>
    {
        public IsBlockedRequest()
        {
            super(0x1238, 0x0001, false, new IsBlockedResponse());
        }
    }

    public static class IsBlockedResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public IsBlockedResponse()
        {
            super(0x1238, 0x0001);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("isBlocked", "bool"));
        }

        public boolean isIsBlocked()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetBlockedTimeRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetBlockedTimeResponse>
    {
        public GetBlockedTimeRequest()
        {
            super(0x1238, 0x0002, false, new GetBlockedTimeResponse());
        }
    }

    public static class GetBlockedTimeResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetBlockedTimeResponse()
        {
            super(0x1238, 0x0002);

            // blockedTime is a uint32 and is read as a long for the same range reason as the other
            // uint32 slots here.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("blockedTime", "uint32"));
        }

        public long getBlockedTime()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class IsOperatorLoggedInRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<IsOperatorLoggedInResponse>
    {
        public IsOperatorLoggedInRequest()
        {
            super(0x1238, 0x0003, false, new IsOperatorLoggedInResponse());
        }
    }

    public static class IsOperatorLoggedInResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public IsOperatorLoggedInResponse()
        {
            super(0x1238, 0x0003);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("operatorLoggedIn", "bool"));
        }

        public boolean isOperatorLoggedIn()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class EnterOperatorPinRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<EnterOperatorPinResponse>
    {
        /**
         * pin is stored in a uint16 slot, so the declared range is 0..65535. For example, a
         * four-digit PIN such as 1234 fits.
         */
        public EnterOperatorPinRequest(int pin)
        {
            super(0x1238, 0x0004, false, new EnterOperatorPinResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterPin = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("pin", "uint16");
            parameterPin.setIntValue(pin);
            protocolData.getParameters().add(parameterPin);
        }
    }

    public static class EnterOperatorPinResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        /**
         * Declares no output slots, so the caller gets back the reply itself and has no fields to
         * read.
         */
        public EnterOperatorPinResponse()
        {
            super(0x1238, 0x0004);
            // Only the two operator PIN responses in this file set a maximum response time, and
            // both use 2000.
            setMaxResponseTime(2000);
        }
    }

    public static class SetOperatorPinRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SetOperatorPinResponse>
    {
        /**
         * oldPin is added first and newPin second, so the parameter list holds them at index 0 and
         * index 1. Swapping the add calls would swap their meaning.
         */
        public SetOperatorPinRequest(int oldPin, int newPin)
        {
            super(0x1238, 0x0005, false, new SetOperatorPinResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterOldPin = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("oldPin", "uint16");
            parameterOldPin.setIntValue(oldPin);
            protocolData.getParameters().add(parameterOldPin);

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterNewPin = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("newPin", "uint16");
            parameterNewPin.setIntValue(newPin);
            protocolData.getParameters().add(parameterNewPin);
        }
    }

    public static class SetOperatorPinResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public SetOperatorPinResponse()
        {
            super(0x1238, 0x0005);
            setMaxResponseTime(2000);
        }
    }

    public static class InitiateAuthenticationRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<InitiateAuthenticationResponse>
    {
        /**
         * loginLevel must not be null, because getRawValue is called on it directly. Its raw
         * number is sent in a uint8 slot, mirroring how GetLoginLevelResponse decodes the same
         * type.
         */
        public InitiateAuthenticationRequest(ProtocolTypes.IAuthenticationLoginLevel loginLevel)
        {
            super(0x1238, 0x0006, false, new InitiateAuthenticationResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterLoginLevel = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("loginLevel", "uint8");
            parameterLoginLevel.setIntValue(loginLevel.getRawValue());
            protocolData.getParameters().add(parameterLoginLevel);
        }
    }

    public static class InitiateAuthenticationResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public InitiateAuthenticationResponse()
        {
            super(0x1238, 0x0006);

            // The challenge is a uint32 and getChallenge returns it as a long.
            // ChallengeResponseRequest takes its answer as a long of the same width.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("challenge", "uint32"));
        }

        public long getChallenge()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class ChallengeResponseRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<ChallengeResponseResponse>
    {
        /**
         * challengeResponse is a long so that any uint32 value, up to 4294967295, can be passed in
         * unchanged.
         */
        public ChallengeResponseRequest(long challengeResponse)
        {
            super(0x1238, 0x0007, false, new ChallengeResponseResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterChallengeResponse = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("challengeResponse", "uint32");
            parameterChallengeResponse.setLongValue(challengeResponse);
            protocolData.getParameters().add(parameterChallengeResponse);
        }
    }

    public static class ChallengeResponseResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public ChallengeResponseResponse()
        {
            super(0x1238, 0x0007);

            // The reply's only slot is a bool, and isAuthenticationSuccessful reads it back from
            // index 0.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("authenticationSuccessful", "bool"));
        }

        public boolean isAuthenticationSuccessful()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class IsTrustedToEnterSafetyPinRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<IsTrustedToEnterSafetyPinResponse>
    {
        public IsTrustedToEnterSafetyPinRequest()
        {
            super(0x1238, 0x0008, false, new IsTrustedToEnterSafetyPinResponse());
        }
    }

    public static class IsTrustedToEnterSafetyPinResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public IsTrustedToEnterSafetyPinResponse()
        {
            super(0x1238, 0x0008);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("trusted", "bool"));
        }

        public boolean isTrusted()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetPin1Request extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetPin1Response>
    {
        public GetPin1Request()
        {
            // Uses component 0x000C rather than 0x1238, unlike the operator PIN commands above.
            // The reply's pinCode is a uint16 read as an int.
            super(0x000C, 0x0004, false, new GetPin1Response());
        }
    }

    public static class GetPin1Response extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetPin1Response()
        {
            super(0x000C, 0x0004);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("pinCode", "uint16"));
        }

        public int getPinCode()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class EnterPinCodeRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<EnterPinCodeResponse>
    {
        /**
         * accessLevel (uint8) goes to index 0 and currentPIN (uint16) to index 1.
         * TemporaryLoginRequest builds the identical layout under command 0x0005.
         */
        public EnterPinCodeRequest(int accessLevel, int currentPIN)
        {
            super(0x000C, 0x0000, false, new EnterPinCodeResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterAccessLevel = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("accessLevel", "uint8");
            parameterAccessLevel.setIntValue(accessLevel);
            protocolData.getParameters().add(parameterAccessLevel);

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterCurrentPIN = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("currentPIN", "uint16");
            parameterCurrentPIN.setIntValue(currentPIN);
            protocolData.getParameters().add(parameterCurrentPIN);
        }
    }

    public static class EnterPinCodeResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public EnterPinCodeResponse()
        {
            super(0x000C, 0x0000);

            // blockTime is a uint8, so getBlockTime returns a value in 0..255.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("blockTime", "uint8"));
        }

        public int getBlockTime()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class TemporaryLoginRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<TemporaryLoginResponse>
    {
        public TemporaryLoginRequest(int accessLevel, int currentPIN)
        {
            // The layout is identical to EnterPinCodeRequest; only the command id, 0x0005,
            // differs.
            super(0x000C, 0x0005, false, new TemporaryLoginResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterAccessLevel = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("accessLevel", "uint8");
            parameterAccessLevel.setIntValue(accessLevel);
            protocolData.getParameters().add(parameterAccessLevel);

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterCurrentPIN = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("currentPIN", "uint16");
            parameterCurrentPIN.setIntValue(currentPIN);
            protocolData.getParameters().add(parameterCurrentPIN);
        }
    }

    public static class TemporaryLoginResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public TemporaryLoginResponse()
        {
            super(0x000C, 0x0005);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("blockTime", "uint8"));
        }

        public int getBlockTime()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class RequestAccessRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<RequestAccessResponse>
    {
        public RequestAccessRequest(int accessLevel)
        {
            // Same command id as GetRequestAccessRequest, but the parameter is named accessLevel
            // and the constructor omits the third argument.
            super(0x000C, 0x0001, false, new RequestAccessResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterAccessLevel = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("accessLevel", "uint8");
            parameterAccessLevel.setIntValue(accessLevel);
            protocolData.getParameters().add(parameterAccessLevel);
        }
    }

    public static class RequestAccessResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public RequestAccessResponse()
        {
            super(0x000C, 0x0001);

            // randomNumber is a uint32 returned as a long. The same value type is sent back in
            // SignedResponseRequest.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("randomNumber", "uint32"));
        }

        public long getRandomNumber()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class SignedResponseRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SignedResponseResponse>
    {
        public SignedResponseRequest(long signedResponse)
        {
            // Same command id, 0x000C/0x0002, as SetSignedResponseRequest. The signed value is
            // again a uint32 carried in a long.
            super(0x000C, 0x0002, false, new SignedResponseResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterSignedResponse = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("signedResponse", "uint32");
            parameterSignedResponse.setLongValue(signedResponse);
            protocolData.getParameters().add(parameterSignedResponse);
        }
    }

    public static class SignedResponseResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public SignedResponseResponse()
        {
            super(0x000C, 0x0002);

            // The reply layout, a single uint8 blockTime, matches SetSignedResponseResponse.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("blockTime", "uint8"));
        }

        public int getBlockTime()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetCurrentAccessRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetCurrentAccessResponse>
    {
        public GetCurrentAccessRequest()
        {
            super(0x000C, 0x0003, false, new GetCurrentAccessResponse());
        }
    }

    public static class GetCurrentAccessResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetCurrentAccessResponse()
        {
            super(0x000C, 0x0003);

            // currentAccessRights is a uint16 returned as a plain int. No bits or levels are
            // decoded from it here.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("currentAccessRights", "uint16"));
        }

        public int getCurrentAccessRights()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

}
