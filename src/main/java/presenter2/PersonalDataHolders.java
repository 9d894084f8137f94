/*
 * Groups small public value holders that wrap one piece of data each, such as text, an int, a
 * violation record or a car status. Each holder is a distinct type even when its content matches
 * another's, so code can branch on the holder's class. The fields are public and mutable and are
 * set only in the constructors.
 */
package presenter2;

import com.ralvadex.personalcenter.database.model.CheckViolationInfo;
import com.ralvadex.personalcenter.model.MyCarUserCarStatus;

public class PersonalDataHolders {

    /**
     * EmptyHolder and BlankHolder carry no data, so only their class tells them apart.
     */
    public static class EmptyHolder{
    }
    public static class BlankHolder{
    }
    public static class TextHolder{
        public String value;
        public TextHolder(String value){
            this.value=value;
        }
    }
    /**
     * IndexHolder and CountHolder both wrap an int, and their separate types keep the two meanings
     * apart.
     */
    public static class IndexHolder{
        public int value;
        public IndexHolder(int value){
            this.value=value;
        }
    }
    public static class CountHolder{
        public int value;
        public CountHolder(int value){
            this.value=value;
        }
    }
    /**
     * The four violation holders wrap the same CheckViolationInfo type, and their class alone
     * tells which one applies.
     */
    public static class ViolationSummaryHolder{
        public CheckViolationInfo info;
        public ViolationSummaryHolder(CheckViolationInfo info){
            this.info =info;
        }
    }
    public static class ViolationItemHolder{
        public CheckViolationInfo info;
        public ViolationItemHolder(CheckViolationInfo info){
            this.info =info;
        }
    }
    public static class ViolationDetailHolder{
        public CheckViolationInfo info;
        public ViolationDetailHolder(CheckViolationInfo info){
            this.info =info;
        }
    }
    public static class ViolationListHolder{
        public CheckViolationInfo info;
        public ViolationListHolder(CheckViolationInfo info){
            this.info =info;
        }
    }
    /**
     * Pairs a car status with a boolean whose meaning is set by the caller.
     */
    public static class CarStatusHolder{
        public MyCarUserCarStatus status;
        public boolean flag;
        public CarStatusHolder(MyCarUserCarStatus status,boolean flag){
            this.status=status;
            this.flag = flag;
        }
    }
}
