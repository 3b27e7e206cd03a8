package com.tellevia.advance.masjid.utils;

public class GetCheckInGuidelines {
    public String Confird,Jamaat_Name,Jamaat_Time,Spots,SpotsWoman,Disclaimer,CurrentDate;

    /**
     * Jamaat time comes before jamaat name in the arguments, the reverse of the field order.
     * Women's spots, disclaimer and date are kept as plain strings.
     */
    public GetCheckInGuidelines(String confird, String jamaat_Time, String jamaat_Name, String spots,String spotsWoman,String disclaimer,String currentDate) {
        Confird = confird;
        this.Jamaat_Time = jamaat_Time;
        this.Jamaat_Name = jamaat_Name;
        this.Spots = spots;
        this.SpotsWoman = spotsWoman;
        this.Disclaimer = disclaimer;
        this.CurrentDate = currentDate;
    }

    public String getCheckIn_Confird(){
        return Confird;
    }
    public String getCheckIn_Jamat_Time(){
        return Jamaat_Time;
    }
    public String getCheckIn_Jamat_Name(){
        return Jamaat_Name;
    }
    public String getCheckIn_Spots(){
        return Spots;
    }
    public String getCheckIn_SpotsWoman(){
        return SpotsWoman;
    }
    public String getCheckIn_Disclaimer(){
        return Disclaimer;
    }
    public String getCheckIn_CurrentDate(){
        return CurrentDate;
    }
}
