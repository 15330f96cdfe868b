/*
 * Builds a Manual domain object from a backend JSON object and turns a Manual.PublicationType into
 * text. messageFromJson reads each field only when its key is present, so a missing key leaves an
 * empty string rather than failing. The nested sections object feeds a Sections value that is
 * passed into the Manual constructor.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.domain.model.ccm.Manual;
import com.ralravo.dss.amc.domain.model.ccm.Sections;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualConverter
{
    /**
     * Only a present key with an unusable value, such as a sections entry that is not an object,
     * raises the JSONException passed on to the caller. For example, {"url":"u"} yields url "u",
     * an empty format and type, and both sections empty.
     */
    public static Manual messageFromJson(final JSONObject jsonObject) throws JSONException
    {
        String url = "";
        if (jsonObject.has("url"))
        {
            url = jsonObject.getString("url");
        }

        String format = "";
        if (jsonObject.has("format"))
        {
            format = jsonObject.getString("format");
        }

        String publicationType = "";
        if (jsonObject.has("publicationType"))
        {
            publicationType = jsonObject.getString("publicationType");
        }

        String sectionsMaintenance = "";
        String sectionsTroubleshooting = "";
        // Without a sections object both section strings stay empty, yet a Sections instance is
        // still built, so the Manual never receives a null sections value.
        if (jsonObject.has("sections"))
        {
            final JSONObject sectionsJsonObject = jsonObject.getJSONObject("sections");
            if (sectionsJsonObject.has("Maintenance"))
            {
                sectionsMaintenance = sectionsJsonObject.getString("Maintenance");
            }

            if (sectionsJsonObject.has("Troubleshooting"))
            {
                sectionsTroubleshooting = sectionsJsonObject.getString("Troubleshooting");
            }
        }

        final Sections sections = new Sections(sectionsMaintenance, sectionsTroubleshooting);

        final Manual manual = new Manual(url, format, publicationType, sections);

        return manual;
    }

    /**
     * Returns the constant's own name for each listed value and an empty string for any constant
     * not listed. A null argument makes the switch throw NullPointerException.
     */
    public static String getStringFromPublicationType(final Manual.PublicationType type)
    {
        switch (type)
        {
            case OPERATORS_MANUAL:
                return "OPERATORS_MANUAL";
            case QUICK_GUIDE:
                return "QUICK_GUIDE";
            case ASSEMBLY_INSTRUCTION:
                return "ASSEMBLY_INSTRUCTION";
            case SPARE_PARTS:
                return "SPARE_PARTS";
            case TECHNICAL_MANUAL:
                return "TECHNICAL_MANUAL";
            case SERVICE_BULLETIN:
                return "SERVICE_BULLETIN";
            case SERVICE_MANAGER_BULLETIN:
                return "SERVICE_MANAGER_BULLETIN";
            case SERVICE_PLAN:
                return "SERVICE_PLAN";
            case WORK_MANUAL:
                return "WORK_MANUAL";
            case FREQUENTLY_ASKED_QUESTIONS:
                return "FREQUENTLY_ASKED_QUESTIONS";
            case SECURITY_DATA_SHEET:
                return "SECURITY_DATA_SHEET";
            case UNKNOWN:
                return "UNKNOWN";
            case UNKOWN_TO_AM:
                return "UNKOWN_TO_AM";
            default:
                return "";
        }
    }
}
