package com.drarono.viewmodel.user.model;

import java.io.Serializable;

/**
 * A user's badges as the servers send them: author, organisation, media account and technician
 * (each counts when its state is 1), and the car the user owns (shown when its state is 1).
 */
public class Roles implements Serializable {
    public Role yicheauthor;
    public Role organization;
    public Role yicheaccount;
    public Role technician;
    public CarIdentification caridentification;

    public static class Role implements Serializable {
        public int state;
        public String description;
    }

    public static class CarIdentification implements Serializable {
        public int state;
        public IdentifyCar defaultcar;
    }
}
