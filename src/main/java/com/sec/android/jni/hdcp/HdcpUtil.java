/*
 * Manages the certificate files that an HDCP provisioning flow keeps in the app's data directory,
 * and turns its numeric error codes into user-facing text. CheckInstallCert probes three device
 * files through CheckCert. If any of them is missing or empty, it copies six bundled assets into
 * the same directory through prepareCert and reports true when a server round is needed.
 * DeleteCert removes the device files again so the next check starts over. Every file helper
 * resolves its directory through GetCertDir, while GetDeviceID separately derives a short hashed
 * identifier from the telephony device ID.
 */
package com.sec.android.jni.hdcp;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class HdcpUtil {
    
    private final static String TAG = "HATP";

    /**
     * Success code; it has no case in getErrorMsg, so 0 yields the generic text ending in "(0x0)".
     */
    static final int HDCP_OK = 0;
    
    //Application Error
    static final int ERR_APP_SERVER_CONNECT_FAIL = 40;
    static final int ERR_APP_KEY_DOWN_FAIL = 41;
    static final int ERR_APP_KEY_WRITE_FAIL = 42;
    static final int ERR_APP_CA_MODEL_CERT_WRITE_FAIL = 43;
    static final int ERR_APP_INVALID_CERT = 44;
    static final int ERR_APP_INTERNA = 45;
    static final int ERR_APP_CERT_NOEXIST_REPOSITORY = 46;
    static final int ERR_APP_NO_FIRST_BOOT = 47;
    static final int ERR_APP_CREATE_CERT_FAIL = 48;
    
    /**
     * True when the named system library file exists, judged only by its presence on disk.
     */
    public static boolean isPreinstalledDevice()
    {
        File f = new File("/system/lib/libINVOKER.so");
        if(f.exists())
            return true;
        return false;
        
    }
    
    /**
     * Hashes the telephony device ID with SHA-1 and turns part of the digest into a string. A null
     * context or a null ID falls back to a fixed ID, so a hash is still produced.
     */
    public static String GetDeviceID(Context content)
    {
        String szDeviceID=null;
        String szOutputDeviceID=null;
        
        if(content==null)
            Log.d(TAG, "context == null");
        else
        {
            TelephonyManager tMgr =(TelephonyManager)content.getSystemService(Context.TELEPHONY_SERVICE);
            szDeviceID = tMgr.getDeviceId();
        }
        
        if(szDeviceID==null)
        {
            //Dummy
            Log.d(TAG, "deviceid == null");
            szDeviceID ="0123456789";
        }
        
        Log.d(TAG, szDeviceID);
        
        byte[] digest = null;
        
        try {
            
            byte[] sDeviceID =  szDeviceID.getBytes();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            digest = md.digest(sDeviceID);
            
        } catch (Exception e) {
            Log.d(TAG, "Exception in MessageDigest");
        }
        
        
        try {
            // Only the first 12 of the 20 digest bytes are used; decoded with the "Unicode"
            // charset as 16-bit units, they give at most six characters rather than a hex string.
            szOutputDeviceID = new String(digest, 0, 12,"Unicode");
            
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            Log.d(TAG, "Exception in Unicode");
        }
        
         Log.d(TAG, szOutputDeviceID);
         return szOutputDeviceID;
    }
    
    public static String GetBaseContextDir(Context context)
    {
        // The parent of the files directory is the app's own data directory, so every cert file
        // sits beside files/, not inside it. The context must be non-null here, because this
        // method does no null check.
        File dir = context.getApplicationContext().getFilesDir();
        return dir.getParentFile().getAbsolutePath();
    }
    
    //Prepare initial cert
    public static boolean CheckInstallCert(Context context)
    {
        // Stays false when the context is null or all three device files are present with content.
        boolean bNeedServer = false;
        if(context==null)
        {
            Log.d(TAG, "context == null");
            bNeedServer = false;
        }
        else
        {       
            
            /*
            a) device_key.pem
            b) device.pem
            c) client_cert.csr
            */      
            
            if(!CheckCert(context,"device_key.pem") || !CheckCert(context,"device.pem")
                    || !CheckCert(context,"client_cert.csr"))
            {
                // Reached when any of the three files is missing or empty; the || short-circuits,
                // so later files are not probed once one check fails.
                Log.i(TAG,"Certificate is not founded in storage");         
                // The && chain stops at the first asset that fails to copy, leaving earlier copies
                // in place; true is set only when all six were written.
                if(prepareCert(context,"cacert.pem") && prepareCert(context,"FKP.ini")
                        && prepareCert(context,"model_cert.pem") && prepareCert(context,"model_key_eflag.dat")
                        && prepareCert(context,"model_prkey.pem") && prepareCert(context,"openssl4client_req.cnf"))
                    bNeedServer = true;       
                else
                {
                    Log.e(TAG,"error : copying initial data");
                }
            }       

        }

        return bNeedServer;
    }

    /**
     * Builds a two-line message for known codes; unknown codes get a generic line plus the code in
     * hex, e.g. 255 gives "Failed to process HATP\n(0xFF)".
     */
    public static String getErrorMsg(int nRet) 
    {
        String logMsg = "";
        
        switch (nRet) {
        
            case ERR_APP_CERT_NOEXIST_REPOSITORY:
                logMsg += "Fail to read CA certificate\n";
                logMsg += "Need to check sdcard space";
                break;

            case ERR_APP_SERVER_CONNECT_FAIL:       
                logMsg += "Fail to connect HDCP server\n";
                logMsg += "Need to check Internet line";
                break;
            case ERR_APP_KEY_DOWN_FAIL:
                logMsg += "Fail to download HDCP certificate\n";
                logMsg += "Need to check Internet line";
                break;
                
            case ERR_APP_KEY_WRITE_FAIL:
                logMsg += "Fail to write HDCP certificate\n";
                logMsg += "Need to check sdcard space";
                break;
                
            case ERR_APP_CA_MODEL_CERT_WRITE_FAIL:
                logMsg += "Fail to write CA certificate\n";
                logMsg += "Need to check sdcard space";
                break;

            case ERR_APP_INVALID_CERT:
                logMsg += "Fail to load CA certificate\n";
                logMsg += "Need to redownload application in market";
                break;
                
            case ERR_APP_CREATE_CERT_FAIL:  
                logMsg += "Fail to write Device certificate\n";
                logMsg += "Need to check sdcard space";
                break;

            case ERR_APP_INTERNA:
                logMsg += "Fail to process HDCP function\n";
                logMsg += "Need to restart application";
                break;

            case ERR_APP_NO_FIRST_BOOT:
                logMsg += "Fail to process first boot\n";
                logMsg += "Need to restart application";
                break;

            default:
                logMsg += "Failed to process HATP\n";
                logMsg += String.format("(0x%X)", nRet);     
                break;
        }
        
        return logMsg;
    }
    
    
    /**
     * Removes the three device files checked by CheckInstallCert plus rand.dat, skipping any that
     * are absent. The result is always true, and a later CheckInstallCert will copy the assets
     * again.
     */
    public static boolean DeleteCert(Context context)
    {

        /*
        device_key.pem
        device.pem
        client_cert.csr
        rand.dat
        */
    
        DeleteFile(context,"device_key.pem");
        DeleteFile(context,"device.pem");
        DeleteFile(context,"client_cert.csr");
        DeleteFile(context,"rand.dat");
        
        return true;
    }
    
    //=============================================================================================
    //Cert Management
    //=============================================================================================

    public static  File GetCertDir(Context context)
    {
        // The mkdirs result is not checked, so a failure shows up only later, when a file in this
        // directory cannot be opened.
        File dir = new File(GetBaseContextDir(context));
        dir.mkdirs();
        return dir;
    }
    
    //Copy Assets -> Local Storage
    static  private boolean prepareCert(Context context,String strFileName)
    {
        // Copies one asset of the same name into the cert directory, overwriting any earlier copy.
        // It returns false on a null context, a missing asset or an I/O error.
        boolean bResult = true;
        InputStream myInput = null;
        if(context==null)
        {
            Log.d(TAG, "context == null");
            bResult = false;
        }
        else
        {                   
            File outDir = GetCertDir(context);

            try
            {
                myInput = context.getAssets().open(strFileName);
            }
            catch (IOException ie)
            {
                Log.i(TAG,"NOT Founded in assets : "  + strFileName);
                bResult = false;
                return bResult;
            }

            File outFile = null;
            FileOutputStream fos = null;
            
            try 
            {   
                outFile = new File(outDir, strFileName);
                fos = new FileOutputStream(outFile);

                // The buffer is sized from available() and filled by one read, so the written
                // length is whatever that single read returns; an empty asset leaves a zero-length
                // file.
                int iFileLen = myInput.available();     
                byte[] buf = new byte[iFileLen];
                int nlen =  myInput.read(buf, 0, iFileLen);
                
                if (0 < nlen) {
                    fos.write(buf, 0, nlen);
                }
                
                fos.flush();
                fos.close();
                myInput.close();        
                Log.i(TAG,"[Write] " + outDir.toString() + "/" + strFileName + " : " + nlen +"B"); 
            }
            catch(IOException e)
            {
                Log.e(TAG,"File I/O Error"+ outDir.toString() + "/" + strFileName); 
                bResult = false;
            }
            finally
            {
                if(fos != null){
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bResult;
    }

    /**
     * True only when the file opens and available() reports more than zero bytes, so an empty file
     * counts as missing just like an absent one.
     */
    private static boolean CheckCert(Context context,String strFileName)
    {
        File outDir = GetCertDir(context);
        int len = 0;
        FileInputStream fis = null;
        
        try {
        
            fis = new FileInputStream(new File(outDir, strFileName));
            len = fis.available();
            Log.i(TAG,"[Check] " + outDir.toString() + "/" + strFileName + " : " + len +"B");     
                    
        } catch (IOException e) {
            len=0;
            Log.i(TAG,"[Check] " + outDir.toString() + "/" + strFileName + " : Fail"); 

        }
        finally
        {
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return len>0;
    }


    /**
     * Deletes the file if present; the delete result is ignored and true is always returned.
     */
    private static boolean DeleteFile(Context context,String strFileName)
    {
        boolean bResult = true;
        File outDir = GetCertDir(context);  
        File outFile = new File(outDir, strFileName);
        if(outFile.exists())
        {
            outFile.delete();
        }
        
        return bResult;
    }
}
