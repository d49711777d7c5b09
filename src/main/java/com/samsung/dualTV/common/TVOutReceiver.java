/*
 * Reacts to TV-out and HDMI cable plug broadcasts by pausing external video output while streaming
 * is active. Both actions are handled the same way: a plugged cable during streaming suspends TV
 * out, and any other combination resumes it.
 */
package com.samsung.dualTV.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.dualTV.msg.VariableData;
import com.sec.android.app.atp.hdmi.TVOutRestriction;
import com.sec.android.jni.player.ATPTVOutRestriction;

public class TVOutReceiver extends BroadcastReceiver {
    /** CONSTRUCTOR **/
    public TVOutReceiver() {
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {    
        String action = intent.getAction();
        
        if(action.equals(TVOutRestriction.ACTION_TVOUT_PLUG) == true){
            boolean cable_plugged_in;
            
            // The state extra is 1 for plugged; a missing extra defaults to 0 and counts as
            // unplugged.
            if(intent.getIntExtra("state", 0) == 1)    cable_plugged_in = true;
            else cable_plugged_in = false;
            
            if(cable_plugged_in)
                ATPTVOutRestriction.getInstance(context).setCablePlugged(true);
            // Example: plugged with bStreaming false, or unplugged at any time, takes the resume
            // branch.
            if(cable_plugged_in && VariableData.bStreaming)
            {
                ATPTVOutRestriction.getInstance(context).suspendTvOut();
            }
            else
            {
                ATPTVOutRestriction.getInstance(context).resumeTvOut();
            }
        }
        
        if(action.equals(TVOutRestriction.ACTION_HDMI_PLUG) == true){
            boolean cable_plugged_in;
            
            if(intent.getIntExtra("state", 0) == 1)    cable_plugged_in = true;
            else cable_plugged_in = false;
            
            if(cable_plugged_in)
                ATPTVOutRestriction.getInstance(context).setCablePlugged(true);
            if(cable_plugged_in && VariableData.bStreaming)
            {
                ATPTVOutRestriction.getInstance(context).suspendTvOut();
            }
            else
            {
                ATPTVOutRestriction.getInstance(context).resumeTvOut();
            }
        }
    }
}
