/*
 * Holds one profile's name and its enabled and changed flags, with a copy constructor and equality
 * over all three fields.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class ProfileSettings
{
    String name;
    boolean enabled;
    boolean changed;

    public ProfileSettings()
    {
        this.name = "";
        this.enabled = false;
        this.changed = false;
    }

    public ProfileSettings(ProfileSettings original)
    {
        this.name = original.name;
        this.enabled = original.enabled;
        this.changed = original.changed;
    }

    @Override
    public boolean equals(Object object)
    {
        if(!(object instanceof ProfileSettings))
        {
            return false;
        }
        ProfileSettings compare = (ProfileSettings)object;

        // Names compare by String content; the default constructor sets an empty string so a
        // default profile has a non-null name here.
        if( !this.name.equals(compare.name))
            return false;
        if( this.enabled != compare.enabled)
            return false;
        if( this.changed != compare.changed)
            return false;

        return true;
    }
}
