/*
 * Holds one shared set of lookup tables that map Chinese display labels to device data keys for
 * event records, digital signals, analog measurements and freeze periods, plus fixed picker
 * choices. getContent lists the labels for a picker, and getContentParam turns the chosen label
 * back into its key. Both use the same position index, which follows the order of getType: 0 for
 * events, 1 for freeze. The event tables come in two variants chosen by a type string equal to
 * "34". setEventMap can replace either variant with EventTypeInfo data, and getContent restores
 * the built-in defaults whenever either event table is empty.
 */
package cn.com.welvaren.expert.app.presenter;

import cn.com.welvaren.expert.app.data.ParamSetData;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.tool.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DeviceParamPresenter {
    public HashMap<String,List<ParamSetData>> PRODUCT_ATTRIBUTE_SET= new LinkedHashMap<>();
    /**
     * Declared as HashMap but built as LinkedHashMap, so iterating any of these tables yields
     * labels in the order they were put, which fixes the order of picker entries.
     */
    public HashMap<String, String> EVENT = new LinkedHashMap<>();
    public HashMap<String, String> EVENT_34 = new LinkedHashMap<>();
    public HashMap<String, String> DIGITAL = new LinkedHashMap<>();
    public HashMap<String, String> ANALOG = new LinkedHashMap<>();
    public HashMap<String, String> FREEZE = new LinkedHashMap<>();
    public HashMap<String, String> PRODUCT_ATTRIBUTE= new LinkedHashMap<>();

    /**
     * Wrapping Arrays.asList in a new ArrayList gives a resizable list, so callers may add or
     * remove names even though the field reference is final.
     */
    public final List<String> IGNORE_PARAM = new ArrayList<>(Arrays.asList(
            "datatype","devid","timestamp","projid","devicename",
            "devtype","info","iotid","msgtype","productkey","target","token"));

    /**
     * Private so the only instance is the one built by the holder class, with all tables filled
     * before first use.
     */
    private DeviceParamPresenter() {
        initParamContent();
    }

    /**
     * The nested holder class is initialized by the JVM only on the first getInstance call, and
     * class initialization is thread-safe, so the instance is created lazily and once.
     */
    private static class DeviceDatePresenterHolder {
        private static final DeviceParamPresenter instance = new DeviceParamPresenter();
    }

    public static DeviceParamPresenter getInstance() {
        return DeviceDatePresenterHolder.instance;
    }

    /**
     * Clears before refilling, so a repeated call from getContent replaces any event list loaded
     * by setEventMap with the defaults instead of mixing them; PRODUCT_ATTRIBUTE and
     * PRODUCT_ATTRIBUTE_SET are left untouched.
     */
    private void initParamContent() {

        EVENT.clear();
        EVENT_34.clear();
        DIGITAL.clear();
        ANALOG.clear();
        FREEZE.clear();

        /*
         * 事件记录
         */
        // 用于34以外的类型
        EVENT.put("微断合闸事件", "evt_close");
        EVENT.put("微断拉闸事件", "evt_open");
        EVENT.put("微断闭锁事件", "evt_lock");
        EVENT.put("微断异常事件", "evt_abnomal");
        EVENT.put("软件升级事件", "evt_upgrade");
        EVENT.put("参数修改事件", "evt_para_mod");
        EVENT.put("微断清零事件", "evt_clr");
        EVENT.put("设备重启事件", "evt_reboot");
        EVENT.put("漏电自检事件", "evt_leak_test");
        EVENT.put("微断停电事件", "evt_pwroff");
        EVENT.put("微断上电事件", "evt_pwron");
        // Labels here carry no phase, yet several keys end in _phsA, so a single-phase event
        // shares its key with the phase-A entry of EVENT_34 (both undervoltage events map to
        // evt_uv_phsA).
        EVENT.put("微断欠压事件", "evt_uv_phsA");
        EVENT.put("微断过压事件", "evt_ov_phsA");
        EVENT.put("功率过载事件", "evt_op_phsA");
        EVENT.put("端子过热事件", "evt_ot_phsA");
        EVENT.put("重合闸事件", "evt_reclose");
        EVENT.put("相间短路事件", "evt_short_circuit_phsA");
        EVENT.put("微断漏电事件", "evt_leak");
        EVENT.put("微断过流Ⅰ段事件", "evt_oc1_phsA");
        EVENT.put("微断过流Ⅱ段事件", "evt_oc2_phsA");
        EVENT.put("零线过流Ⅰ段事件", "evt_oz1");
        EVENT.put("零线过流Ⅱ段事件", "evt_oz2");
        EVENT.put("电弧故障事件", "evt_arc_phsA");

        // 用于34
        EVENT_34.put("微断合闸事件", "evt_close");
        // Besides splitting most faults into phases A, B and C, this variant adds phase-loss,
        // phase-sequence and voltage/current imbalance events that EVENT lacks.
        EVENT_34.put("微断拉闸事件", "evt_open");
        EVENT_34.put("微断闭锁事件", "evt_lock");
        EVENT_34.put("微断异常事件", "evt_abnomal");
        EVENT_34.put("软件升级事件", "evt_upgrade");
        EVENT_34.put("参数修改事件", "evt_para_mod");
        EVENT_34.put("微断清零事件", "evt_clr");
        EVENT_34.put("设备重启事件", "evt_reboot");
        EVENT_34.put("漏电自检事件", "evt_leak_test");
        EVENT_34.put("微断停电事件", "evt_pwroff");
        EVENT_34.put("微断上电事件", "evt_pwron");
        EVENT_34.put("A相欠压事件", "evt_uv_phsA");
        EVENT_34.put("B相欠压事件", "evt_uv_phsB");
        EVENT_34.put("C相欠压事件", "evt_uv_phsC");
        EVENT_34.put("A相过压事件", "evt_ov_phsA");
        EVENT_34.put("B相过压事件", "evt_ov_phsB");
        EVENT_34.put("C相过压事件", "evt_ov_phsC");
        EVENT_34.put("A相断相事件", "evt_lackV_phsA");
        EVENT_34.put("B相断相事件", "evt_lackV_phsB");
        EVENT_34.put("C相断相事件", "evt_lackV_phsC");
        EVENT_34.put("A相功率过载事件", "evt_op_phsA");
        EVENT_34.put("B相功率过载事件", "evt_op_phsB");
        EVENT_34.put("C相功率过载事件", "evt_op_phsC");
        EVENT_34.put("A相端子过热报警事件", "evt_ot_phsA");
        EVENT_34.put("B相端子过热报警事件", "evt_ot_phsB");
        EVENT_34.put("C相端子过热报警事件", "evt_ot_phsC");
        EVENT_34.put("重合闸事件", "evt_reclose");
        EVENT_34.put("A相短路过流事件", "evt_short_circuit_phsA");
        EVENT_34.put("B相短路过流事件", "evt_short_circuit_phsB");
        EVENT_34.put("C相短路过流事件", "evt_short_circuit_phsC");
        EVENT_34.put("微断漏电事件", "evt_leak");
        EVENT_34.put("A相过流I段事件", "evt_oc1_phsA");
        EVENT_34.put("B相过流I段事件", "evt_oc1_phsB");
        EVENT_34.put("C相过流I段事件", "evt_oc1_phsC");
        EVENT_34.put("A相过流II段事件", "evt_oc2_phsA");
        EVENT_34.put("B相过流II段事件", "evt_oc2_phsB");
        EVENT_34.put("C相过流II段事件", "evt_oc2_phsC");
        EVENT_34.put("零线过流I段事件", "evt_oz1");
        EVENT_34.put("零线过流II段事件", "evt_oz2");
        EVENT_34.put("A相电弧故障", "evt_arc_phsA");
        EVENT_34.put("B相电弧故障", "evt_arc_phsB");
        EVENT_34.put("C相电弧故障", "evt_arc_phsC");
        EVENT_34.put("逆相序事件", "evt_seq");
        EVENT_34.put("电压不平衡事件", "evt_imb_V");
        EVENT_34.put("电流不平衡事件", "evt_imb_A");

        /*
         * 数字量
         */
        DIGITAL.put("微断合位", "Sw_close");
        // Alm_ keys are per-phase alarms and Act_ keys the matching trip actions; no method in
        // this class reads DIGITAL or ANALOG.
        DIGITAL.put("微断分位", "Sw_open");
        DIGITAL.put("齿轮自动", "Gear_auto");
        DIGITAL.put("齿轮闭锁", "Gear_lock");
        DIGITAL.put("地址设置使能", "Set_addr_en");
        DIGITAL.put("控制按键", "Ctrl_key");
        DIGITAL.put("自动/检修", "Local");
        DIGITAL.put("漏电自检按键", "Leak_test_key");
        DIGITAL.put("微断异常告警", "Abnormal");
        DIGITAL.put("参数修改告警", "Para_mod");
        DIGITAL.put("微断清零告警", "Clear");
        DIGITAL.put("设备重启告警", "Reboot");
        DIGITAL.put("漏电自检告警", "Leak_test");
        DIGITAL.put("故障录波告警", "Wave_rcd");
        DIGITAL.put("停电告警", "PwrOff");
        DIGITAL.put("上电告警", "PwrOn");
        DIGITAL.put("A相欠压告警", "Alm_uv_phsA");
        DIGITAL.put("B相欠压告警", "Alm_uv_phsB");
        DIGITAL.put("C相欠压告警", "Alm_uv_phsC");
        DIGITAL.put("欠压动作", "Act_uv");
        DIGITAL.put("A相过压告警", "Alm_ov_phsA");
        DIGITAL.put("B相过压告警", "Alm_ov_phsB");
        DIGITAL.put("C相过压告警", "Alm_ov_phsC");
        DIGITAL.put("过压动作", "Act_ov");
        DIGITAL.put("A相功率过载告警", "Alm_op_phsA");
        DIGITAL.put("B相功率过载告警", "Alm_op_phsB");
        DIGITAL.put("C相功率过载告警", "Alm_op_phsC");
        DIGITAL.put("功率过载动作", "Act_op");
        DIGITAL.put("A相温度过热告警", "Alm_ot_phsA");
        DIGITAL.put("B相温度过热告警", "Alm_ot_phsB");
        DIGITAL.put("C相温度过热告警", "Alm_ot_phsC");
        DIGITAL.put("温度过热动作", "Act_ot");
        DIGITAL.put("重合闸告警", "Reclose");
        DIGITAL.put("A相短路故障", "Shortcircuit_phsA");
        DIGITAL.put("B相短路故障", "Shortcircuit_phsB");
        DIGITAL.put("C相短路故障", "Shortcircuit_phsC");
        DIGITAL.put("漏电故障", "Leak");
        DIGITAL.put("A相过流Ⅰ段告警", "Alm_oc1_phsA");
        DIGITAL.put("B相过流Ⅰ段告警", "Alm_oc1_phsB");
        DIGITAL.put("C相过流Ⅰ段告警", "Alm_oc1_phsC");
        DIGITAL.put("过流Ⅰ段动作", "Act_oc1");
        DIGITAL.put("A相过流Ⅱ段告警", "Alm_oc2_phsA");
        DIGITAL.put("B相过流Ⅱ段告警", "Alm_oc2_phsB");
        DIGITAL.put("C相过流Ⅱ段告警", "Alm_oc2_phsC");
        DIGITAL.put("过流Ⅱ段动作", "Act_oc2");
        DIGITAL.put("零线过流Ⅰ段告警", "Alm_oz1");
        DIGITAL.put("零线过流Ⅰ段动作", "Act_oz1");
        DIGITAL.put("零线过流Ⅱ段告警", "Alm_oz2");
        DIGITAL.put("零线过流Ⅱ段动作", "Act_oz2");
        DIGITAL.put("A相电弧故障告警", "Alm_arc_phsA");
        DIGITAL.put("B相电弧故障告警", "Alm_arc_phsB");
        DIGITAL.put("C相电弧故障告警", "Alm_arc_phsC");
        DIGITAL.put("电弧故障动作", "Act_arc");
        DIGITAL.put("逆相序告警", "Alm_seq_V");
        DIGITAL.put("逆相序动作", "Act_seq_V");
        DIGITAL.put("电压不平衡告警", "Alm_imb_V");
        DIGITAL.put("电压不平衡动作", "Act_imb_V");
        DIGITAL.put("电流不平衡告警", "Alm_imb_A");
        DIGITAL.put("电流不平衡动作", "Act_imb_A");


        /*
         * 模拟量参数
         */
        ANALOG.put("零线电流(mA)", "A_neut");
        // Units sit inside the label text only; the keys carry no unit.
        ANALOG.put("电网频率(Hz)", "Hz");
        ANALOG.put("A相端子温度(℃)", "Tmp_PhsA");
        ANALOG.put("B相端子温度(℃)", "Tmp_PhsB");
        ANALOG.put("C相端子温度(℃)", "Tmp_PhsC");
        ANALOG.put("A相电压(V)", "V_phsA");
        ANALOG.put("B相电压(V)", "V_phsB");
        ANALOG.put("C相电压(V)", "V_phsC");
        ANALOG.put("A相电流(A)", "A_phsA");
        ANALOG.put("B相电流(A)", "A_phsB");
        ANALOG.put("C相电流(A)", "A_phsC");
        ANALOG.put("总有功功率(kW)", "TotW");
        ANALOG.put("总无功功率(kVar)", "TotVAr");
        ANALOG.put("A相有功功率(kW)", "PhW_phsA");
        ANALOG.put("B相有功功率(kW)", "PhW_phsB");
        ANALOG.put("C相有功功率(kW)", "PhW_phsC");
        ANALOG.put("总视在功率(kVA)", "TotVA");
        ANALOG.put("总功率因数", "TotPF");
        ANALOG.put("A相功率因数", "PhPF_phsA");
        ANALOG.put("B相功率因数", "PhPF_phsB");
        ANALOG.put("C相功率因数", "PhPF_phsC");
        ANALOG.put("正向有功总电能(kWh)", "SupWh");
        ANALOG.put("A相正向有功总电能(kWh)", "SupWh_phsA");
        ANALOG.put("B相正向有功总电能(kWh)", "SupWh_phsB");
        ANALOG.put("C相正向有功总电能(kWh)", "SupWh_phsC");
        ANALOG.put("反向有功总电能(kWh)", "RtlWh");
        ANALOG.put("A相反向有功总电能(kWh)", "RtlWh_phsA");
        ANALOG.put("B相反向有功总电能(kWh)", "RtlWh_phsB");
        ANALOG.put("C相反向有功总电能(kWh)", "RtlWh_phsC");
        ANALOG.put("组合有功总电量(kWh)", "Wh");

        /*
         * 冻结信息
         */
        FREEZE.put("整点冻结", "hour");
        // Served as position 1 by getContent and getContentParam.
        FREEZE.put("日冻结", "day");
        FREEZE.put("月冻结", "mon");

    }

    /**
     * The index of each label here is the position argument expected by getContent and
     * getContentParam.
     */
    public String[] getType() {
        return new String[] {
                "事件记录",
                "冻结信息"
        };
    }

    /**
     * A new array is built on every call, so a caller changing its copy does not affect later
     * calls.
     */
    public String[] getTimerAction() {
        return new String[] {
                "合闸",
                "分闸"
        };
    }

    /**
     * Replaces the whole table for the chosen variant; any type other than exactly "34", null
     * included, targets EVENT. A repeated data name overwrites the earlier key but keeps the
     * earlier position. An empty list leaves the table empty, which makes the next getContent call
     * restore defaults for both variants.
     */
    public void setEventMap(List<EventTypeInfo> list, String type) {
        if ("34".equals(type)) {
            EVENT_34.clear();
            for (EventTypeInfo eventTypeInfo : list) {
                EVENT_34.put(eventTypeInfo.getDataName(), eventTypeInfo.getDataKey());
            }
        }else{
            EVENT.clear();
            for (EventTypeInfo eventTypeInfo : list) {
                EVENT.put(eventTypeInfo.getDataName(), eventTypeInfo.getDataKey());
            }
        }
    }

    /**
     * A position other than 0 or 1 leaves keysList empty and returns a zero-length array.
     */
    public String[] getContent(int position, String type) {
        // 事件记录、冻结信息
        List<String> keysList = new ArrayList<>();
        switch (position) {
            case 0:
                // Either table being empty triggers a full reset, so list data loaded into the
                // non-empty variant is also replaced by defaults.
                if (EVENT_34.isEmpty() || EVENT.isEmpty()) {
                    initParamContent();
                }
                if ("34".equals(type)) {
                    keysList = CommonUtils.getMapKeys(EVENT_34);
                }else {
                    keysList = CommonUtils.getMapKeys(EVENT);
                }
                break;
            case 1:
                keysList = CommonUtils.getMapKeys(FREEZE);
                break;
        }

        // Sizing the target array to the list lets toArray fill it directly instead of allocating
        // another.
        String[] data = keysList.toArray(new String[keysList.size()]);
        return data;
    }

    /**
     * Expects a label from getContent with the same position and type; an unknown label, or a
     * position other than 0 or 1, yields null. Unlike getContent it never refills empty tables, so
     * after setEventMap with an empty list it returns null until getContent runs.
     */
    public String getContentParam(int position, String key, String type) {
        // 事件记录、冻结信息
        switch (position) {
            case 0:
                if ("34".equals(type)) {
                    return EVENT_34.get(key);
                }else {
                    return EVENT.get(key);
                }
            case 1:
                return FREEZE.get(key);
            default:
                return null;
        }
    }

    /**
     * Produces 12 entries where index i stands for an interval of i+1 months: index 0 is "每月",
     * index 1 is "每 2 月", up to index 11 "每 12 月".
     */
    public String[] getSelfCheckMonth() {
        List<String> result = new ArrayList<>();

        for (int i = 1; i < 13; i++) {
            if (i == 1) {
                result.add("每月");
            } else {
                result.add("每 " + i + " 月");
            }
        }

        String[] data = result.toArray(new String[result.size()]);

        return data;
    }

    /**
     * Produces 28 entries, "1 日" to "28 日", with index i meaning day i+1; stopping at 28 means
     * every listed day exists in every month.
     */
    public String[] getSelfCheckDay() {
        List<String> result = new ArrayList<>();

        for (int i = 1; i < 29; i++) {
            result.add(i + " 日");
        }

        String[] data = result.toArray(new String[result.size()]);

        return data;
    }
}
