/*
 * Holds one task in full: identity, type and status, planned and acceptance times, the completion
 * comment, media lists for creation and completion, and the manager. It also holds assistants,
 * vehicles, claimed equipment and positions. Nested classes model each sub-object, and
 * EquipmentsBean wraps one equipment with a claim count. Only getters exist, so everything comes
 * from reflective parsing and absent parts stay null.
 */
package com.wh.cgplatform.model.net;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean {

    private String id;
    private String code;
    private String name;
    private String type;
    private String status;
    private String remarks;
    private String createTime;
    private String startTime;
    private String endTime;
    private String acceptedDateTime;
    private String completedComment;
    /**
     * Each of these four path lists may be null when the input omits it, so check before indexing
     * or iterating.
     */
    private List<String> images;
    private List<String> videos;
    private List<String> completedImages;
    private List<String> completedVideos;
    private ManagerBean manager;
    /**
     * Assistants, vehicles, equipments and positions are lists of the nested types below; any of
     * them may be null.
     */
    private List<AssistantsBean> assistants;
    private List<VehiclesBean> vehicles;
    private List<EquipmentsBean> equipments;
    /**
     * This uses PositionsBeanX, which RecordsBean also uses, so task list and detail points have
     * the same shape.
     */
    private List<PositionsBeanX> positions;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAcceptedDateTime() {
        return acceptedDateTime;
    }

    public String getCompletedComment() {
        return completedComment;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public List<String> getCompletedImages() {
        return completedImages;
    }

    public List<String> getCompletedVideos() {
        return completedVideos;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public List<AssistantsBean> getAssistants() {
        return assistants;
    }

    public List<VehiclesBean> getVehicles() {
        return vehicles;
    }

    public List<EquipmentsBean> getEquipments() {
        return equipments;
    }

    public List<PositionsBeanX> getPositions() {
        return positions;
    }

    /**
     * Serializable so a list of positions can go into an Intent extra. Besides string coordinates
     * it keeps a short address and a detailed address.
     */
    public static class PositionsBeanX implements Serializable {

        private String address;
        private String detailAddress;
        private String latitude;
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * Carries only the manager's id, with no name.
     */
    public static class ManagerBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Unlike the manager, each assistant carries realName alongside its id.
     */
    public static class AssistantsBean {

        private String id;
        private String realName;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * Each vehicle is reduced to an id and a code.
     */
    public static class VehiclesBean {

        private String id;
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Links an equipment id to the nested equipment and a claim count. claimNum is an int, so an
     * absent count reads as 0.
     */
    public static class EquipmentsBean {

        private int claimNum;
        private String equipmentId;
        private EquipmentBean equipment;

        public int getClaimNum() {
            return claimNum;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public EquipmentBean getEquipment() {
            return equipment;
        }
    }

    /**
     * Only the equipment's name is kept.
     */
    public static class EquipmentBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
