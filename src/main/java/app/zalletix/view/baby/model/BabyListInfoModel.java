/*
 * Keeps name, birthday and preBorn as text and sex, born status and easyAgentBabyId as ints, read
 * through getters only. Int fields never set read 0.
 */
package app.zalletix.view.baby.model;

/**
 * A baby of the customer as the server lists it.
 */
public class BabyListInfoModel {

    private String babyName;
    private String birthday;
    private int babySex;
    private String preBorn;
    private int bornStatus;
    private int easyAgentBabyId;

    public String getBabyName() {
        return babyName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBabySex() {
        return babySex;
    }

    public String getPreBorn() {
        return preBorn;
    }

    public int getBornStatus() {
        return bornStatus;
    }

    public int getEasyAgentBabyId() {
        return easyAgentBabyId;
    }
}
