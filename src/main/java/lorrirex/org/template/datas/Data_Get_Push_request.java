/*
 * Holds one pushed request: sender and worker ids, car attributes and a repair time. Every field
 * except reason has a getter and setter, and each accessor only returns or assigns its field. The
 * fields are public too, so direct access and the accessors have the same effect. Strings start
 * null and numbers start at zero.
 */
package lorrirex.org.template.datas;

public class Data_Get_Push_request
{
    public String Family;
    public String NO;
    public String Name_;
    public String Id_group_request;
    public String more;
    public String key_private;
    public int count_send;
    public int isOnlyMe;
    public int typeCar;
    public int is_now;
    public int typeWeight;
    public int typeColor;
    public int productionYear;
    public int id;
    public int id_car;
    public int userID_send;
    public int userID_worker;
    public long time_repair;
    /**
     * The only field with an explicit initializer, and the only one with no accessor pair.
     */
    public int reason=0;


    /**
     * count_send is an int here, unlike the string count_send in Data_Event_sub.
     */
    public int getCount_send() {
        return count_send;
    }

    public void setCount_send(int count_send) {
        this.count_send = count_send;
    }

    public String getFamily() {
        return Family;
    }

    /**
     * The parameter differs from the field only in case, so the bare name Family means the field
     * and no this. prefix is needed.
     */
    public void setFamily(String family) {
        Family = family;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_car() {
        return id_car;
    }

    public void setId_car(int id_car) {
        this.id_car = id_car;
    }

    public String getId_group_request() {
        return Id_group_request;
    }

    public void setId_group_request(String id_group_request) {
        Id_group_request = id_group_request;
    }

    public int getIsOnlyMe() {
        return isOnlyMe;
    }

    public void setIsOnlyMe(int isOnlyMe) {
        this.isOnlyMe = isOnlyMe;
    }

    public int getIs_now() {
        return is_now;
    }

    public void setIs_now(int is_now) {
        this.is_now = is_now;
    }

    public String getKey_private() {
        return key_private;
    }

    public void setKey_private(String key_private) {
        this.key_private = key_private;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getNO() {
        return NO;
    }

    public void setNO(String NO) {
        this.NO = NO;
    }

    public String getName_() {
        return Name_;
    }

    public void setName_(String name_) {
        Name_ = name_;
    }

    public int getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(int productionYear) {
        this.productionYear = productionYear;
    }

    /**
     * Returns the long field, whether it was set by setTime_repair or assigned directly.
     */
    public long getTime_repair() {
        return time_repair;
    }

    /**
     * Takes an int that is widened to long. 1700000000 is stored unchanged, but a value such as
     * 3000000000 cannot be passed here and must be written to time_repair directly.
     */
    public void setTime_repair(int time_repair) {
        this.time_repair = time_repair;
    }

    public int getTypeCar() {
        return typeCar;
    }

    public void setTypeCar(int typeCar) {
        this.typeCar = typeCar;
    }

    public int getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(int typeColor) {
        this.typeColor = typeColor;
    }

    public int getTypeWeight() {
        return typeWeight;
    }

    public void setTypeWeight(int typeWeight) {
        this.typeWeight = typeWeight;
    }

    public int getUserID_send() {
        return userID_send;
    }

    public void setUserID_send(int userID_send) {
        this.userID_send = userID_send;
    }

    public int getUserID_worker() {
        return userID_worker;
    }

    public void setUserID_worker(int userID_worker) {
        this.userID_worker = userID_worker;
    }
}
