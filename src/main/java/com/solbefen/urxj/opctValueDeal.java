/*
 * Parses ad switches from the stored "realNum" string into a process-wide singleton. init reads
 * the string through SPUtil, defaulting to "0". It takes the single digit after "GD" into GDOpen
 * and the digit after "GG" into GGType. The getters return those fields, which stay 0 until init
 * runs or when a tag is absent.
 */
package com.solbefen.urxj;

import android.content.Context;
import android.util.Log;

import com.solbefen.util.SPUtil;

public class opctValueDeal {
    public static opctValueDeal instance;
    public static opctValueDeal getInstance() {
        if(instance==null)
        {
            instance=new opctValueDeal();
        }
        return instance;
    }
    Context context;
    public int GDOpen=0;
    public int GGType=0;
    public void init(Context ctt)
    {
        System.out.println("====处理广告值====");
        String Um_Number= SPUtil.getValue(ctt,"realNum","0");
        Printlog(",realNum:"+Um_Number);
        context=ctt;
        // 取 "GD" / "GG" 后面紧跟的一位数字
        int index=Um_Number.indexOf("GD");
        if(index!=-1)
        {
           // Example: "AGD1GG3" gives index 1 and substring(3,4) = "1". A non-digit after the tag
           // throws NumberFormatException, and a tag at the very end throws
           // StringIndexOutOfBoundsException.
           GDOpen=Integer.valueOf(Um_Number.substring(index+2,index+3));
            Printlog(index+",GDOpen:"+GDOpen);
        }

         index=Um_Number.indexOf("GG");
        if(index!=-1)
        {
            GGType=Integer.valueOf(Um_Number.substring(index+2,index+3));
            Printlog(index+",GGType:"+GGType);
        }



    }
    /**
     * Counts leading decimal digits: "12AB" returns 2 when it reaches 'A', and "123" returns 3. An
     * empty string returns 1, because the loop never runs and n+1 is returned.
     */
    public int getUmNumeLen(String umn)
    {
        int n=0;
        String[] numa={"0","1","2","3","4","5","6","7","8","9"};
       for(int i=0;i<umn.length();i++)
       {
           String tmp=umn.substring(i,i+1);
           boolean isCheck=false;
           n=i;
           for(int j=0;j<numa.length;j++)
           {
               if(tmp.equals(numa[j]))
               {
                   isCheck=true;
                   break;
               }
           }
           if(!isCheck)
           {
               return n;
           }
       }
       return n+1;
    }

    public int getGGType()
    {

        return GGType;
    }
    public int getGDOpen()
    {
        return GDOpen;
    }



    /**
     * 以 "print" 标签输出日志
     */
    public void Printlog(String str)
    {
        Log.i("print",str);
    }
}
