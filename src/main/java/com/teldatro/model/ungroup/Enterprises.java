/*
 * Holds an enterprise record together with the user's role flags (isAdmin, isCheckConfig,
 * isStorer, isSuper), a version string and a validation message, as a plain serializable bean. The
 * nested Enterprise carries the enterprise's id, industryId, name, phone, pyName, working hours
 * and int flags. Every field is read and written through getters and setters with no checks, so
 * any field may be null or zero when unset.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;

public class Enterprises implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class; changing it makes them fail to load.
     */
    private static final long serialVersionUID = 1L;
    private Enterprise enterprise;
    /**
     * The boolean accessors drop the is prefix, so under JavaBeans naming the properties are
     * admin, checkConfig, storer and super, while the fields keep the names isAdmin and so on.
     */
    private boolean isAdmin;
    private boolean isCheckConfig;
    private boolean isStorer;
    private boolean isSuper;
    private String version;

    /**
     * validateMessage has its own accessors but is left out of toString.
     */
    private String validateMessage;

    public String getValidateMessage() {
        return validateMessage;
    }

    public void setValidateMessage(String validateMessage) {
        this.validateMessage = validateMessage;
    }

    public Enterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isCheckConfig() {
        return isCheckConfig;
    }

    public void setCheckConfig(boolean isCheckConfig) {
        this.isCheckConfig = isCheckConfig;
    }

    public boolean isStorer() {
        return isStorer;
    }

    public void setStorer(boolean isStorer) {
        this.isStorer = isStorer;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // enterprise is printed through Enterprise.toString, and a null enterprise shows as null.
        return "Enterprises{" +
                "enterprise=" + enterprise +
                ", isAdmin=" + isAdmin +
                ", isCheckConfig=" + isCheckConfig +
                ", isStorer=" + isStorer +
                ", isSuper=" + isSuper +
                ", version=" + version +
                '}';
    }
    /**
     * Enterprise is an inner, non-static class: each instance keeps a hidden reference to an
     * Enterprises, must be created through one, and carries that outer object with it when
     * serialized.
     */
    public class Enterprise implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * startWorkTime and endWorkTime are kept as plain strings, so no time format is checked
         * here.
         */
        private String endWorkTime;
        /**
         * hasLogo and isPass are stored as ints, not booleans, and passed through unchanged.
         */
        private int hasLogo;
        private int id;
        private int industryId;
        private int isPass;
        private String name;
        private String phone;
        private String pyName;
        private String startWorkTime;
        public String getEndWorkTime() {
            return endWorkTime;
        }
        public void setEndWorkTime(String endWorkTime) {
            this.endWorkTime = endWorkTime;
        }
        public int getHasLogo() {
            return hasLogo;
        }
        public void setHasLogo(int hasLogo) {
            this.hasLogo = hasLogo;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public int getIndustryId() {
            return industryId;
        }
        public void setIndustryId(int industryId) {
            this.industryId = industryId;
        }
        public int getIsPass() {
            return isPass;
        }
        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getPhone() {
            return phone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getPyName() {
            return pyName;
        }
        public void setPyName(String pyName) {
            this.pyName = pyName;
        }
        public String getStartWorkTime() {
            return startWorkTime;
        }
        public void setStartWorkTime(String startWorkTime) {
            this.startWorkTime = startWorkTime;
        }

        @Override
        public String toString() {
            return "Enterprise{" +
                    "endWorkTime='" + endWorkTime + '\'' +
                    ", hasLogo=" + hasLogo +
                    ", id=" + id +
                    ", industryId=" + industryId +
                    ", isPass=" + isPass +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", pyName='" + pyName + '\'' +
                    ", startWorkTime='" + startWorkTime + '\'' +
                    '}';
        }
    }

}
