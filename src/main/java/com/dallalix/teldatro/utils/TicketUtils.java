/*
 * Converts ticket records from two sources into TicketModel lists, and turns models into camera
 * Device lists. Every device built here gets the model's device id as a string and status 1. The
 * single-model version also sets a playback start time by adding a configured offset in seconds to
 * the ticket time. Type 2 uses a separate member offset, and other types may also carry a
 * recording URL.
 */
package com.dallalix.teldatro.utils;

import com.teldatro.api.ticket.TicketApi;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketUtils {

    /**
     * 解析pos机票据
     *
     * @param ticket
     * @return
     */
    public static List<TicketModel> parsePosModel(List<IposTicket> ticket) {
        // Builds one TicketModel per entry, keeping the input order; an empty input gives an empty
        // list.
        List<TicketModel> ticketModels = new ArrayList<>();
        for (IposTicket t : ticket) {
            ticketModels.add(new TicketModel(t));
        }
        return ticketModels;
    }

    /**
     * 解析小票机票据
     *
     * @param ticket
     * @return
     */
    public static List<TicketModel> parseTicketModel(List<ListNumberGoodsEx> ticket) {
        // Works like parsePosModel, but for the other record type; each entry goes to the matching
        // TicketModel constructor.
        List<TicketModel> ticketModels = new ArrayList<>();
        for (ListNumberGoodsEx t : ticket) {
            ticketModels.add(new TicketModel(t));
        }
        return ticketModels;
    }

    /**
     * 解析成摄像头对象
     *
     * @param ticketModels
     * @return
     */
    public static List<Device> parseDeviceModel(List<TicketModel> ticketModels) {
        // Each device id is taken from the model's device id as a string, and status is set
        // to 1.
        List<Device> devices = new ArrayList<>();
        for (TicketModel model : ticketModels) {
            Device device = new Device();
            device.setId("" + model.getDeviceId());
            device.setStatus(1);
            devices.add(device);
        }
        return devices;
    }

    /**
     * 解析成摄像头对象
     *
     * @param ticketModel
     * @return
     */
    public static List<Device> parseDeviceModel(TicketModel ticketModel) {
        // Always returns a list that holds exactly one device.
        List<Device> devices = new ArrayList<>();
        Device device = new Device();
        device.setId("" + ticketModel.getDeviceId());
        device.setStatus(1);

        if (ticketModel.getType() != 2) {
            // The third-party type and URL are set only when the model has a recording and its URL
            // is not blank. Otherwise those fields stay unset.
            if (ticketModel.hasRecord() && !StringUtils.isBlank(ticketModel.getRecordUrl())) {
                device.setThirdpartType("2333");
                device.setUrl(ticketModel.getRecordUrl());
            }
            // The start time is the ticket time plus TicketApi.startTime seconds; for type 2 it is
            // plus TicketApi.member_startTime instead.
            device.setPlayStartTime(DateChangeUtils.addSecond(ticketModel.getTicketTime(), TicketApi.startTime));
        }else{
            device.setPlayStartTime(DateChangeUtils.addSecond(ticketModel.getTicketTime(), TicketApi.member_startTime));
        }
        devices.add(device);
        return devices;
    }

}
