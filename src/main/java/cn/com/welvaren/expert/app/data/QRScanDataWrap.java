/*
 * Parses a scanned device QR string into uuid, product id, serial, password and model. It uses
 * DeviceQRListener both to look up the product and to receive either the result or an error string
 * resource id. A single shared instance is created lazily, through the holder class, on the first
 * getInstance call.
 */
package cn.com.welvaren.expert.app.data;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

public class QRScanDataWrap {
    private QRScanDataWrap() {
    }

    public static QRScanDataWrap getInstance() {
        return QRScanDataWrapHolder.instance;
    }

    private static class QRScanDataWrapHolder {
        private static final QRScanDataWrap instance = new QRScanDataWrap();
    }

    public void parseDeviceQRCode(String qrCode, DeviceQRListener listener) {
        // Split on slashes; fewer than two parts is reported as a uuid error, and any parts after
        // the second are ignored.
        String[] qrItemList = qrCode.split("/");
        String uuid, data, productId;
        if (qrItemList.length < 2) {
            listener.onErrorMsg(R.string.device_uuid_error);
            return;
        }
        uuid = qrItemList[0];
        data = qrItemList[1];

        ProductInfo product = listener.getProductInfo(uuid);
        // An unknown uuid, signalled by a null ProductInfo, ends parsing with the
        // unsupported-product error.
        if (product == null) {
            listener.onErrorMsg(R.string.product_un_support);
            return;
        }
        productId = product.getId();

        String[] dataList;
        String serial, password, model;
        serial = data;
        password = model = "";

        // Only data that contains a comma is split further, on dashes. For S-P,M the serial
        // becomes S, the password P,M and the model P. Otherwise the whole data part is the
        // serial, and password and model stay empty.
        if ((serial.contains(",")) && (dataList = serial.split("-")).length > 1) {
            serial = dataList[0];
            password = dataList[1];

            if (password.contains(",")) {
                model = password.split(",")[0];
            }
        }
        // The same serial value fills both the serial and serialNum arguments.
        listener.onParseData(uuid, productId, serial, serial, password, model);
    }

    public interface DeviceQRListener {
        ProductInfo getProductInfo(String uuid);

        void onErrorMsg(int msgId);

        void onParseData(String uuid, String productId, String serial, String serialNum, String password, String model);
    }
}
