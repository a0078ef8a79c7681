/*
 * Lists devices and gateways in a RecyclerView. Each row shows the name (or did when the name is
 * empty), online state with an offline mask, a share icon, and an icon with on/off text.
 * loadDevicePic chooses that icon either from remote image URLs or from local resources keyed by
 * model. Clicks and long clicks report the row position to OnItemClickListener. refreshList
 * replaces the whole list and redraws every row.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceIconView;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.DeviceStatusData;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    private List<DeviceData> mDeviceInfoList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public DeviceListAdapter(Context context, List<DeviceData> list) {
        this.mDeviceInfoList = list;
        this.mContext = context;
    }

    /**
     * The new list replaces the reference outright, and notifyDataSetChanged rebinds every row.
     */
    public void refreshList(List<DeviceData> list) {
        this.mDeviceInfoList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        DeviceData data = mDeviceInfoList.get(position);
        holder.devName.setText(TextUtils.isEmpty(data.getName())?data.getDid():data.getName());
        // Only the exact string "1" counts as online. Any other value, including null, shows the
        // offline text, the mask view and the mask background.
        if("1".equals(data.getOnline())){
            holder.devOnline.setText(mContext.getString(R.string.online));
            holder.devOffLineView.setVisibility(View.GONE);
            holder.itemLayout.setBackgroundResource(R.drawable.item_white_selector);
        }else{
            holder.devOnline.setText(mContext.getString(R.string.offline));
            holder.devOffLineView.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(R.drawable.item_white_mask);
        }

        // A device type other than "gateway" or "device" skips icon loading and the devOnline
        // visibility call. A recycled row then keeps its earlier icon.
        if("gateway".equals(data.getDeviceType())){
            loadDevicePic(holder,true,data);
            holder.devOnline.setVisibility(View.VISIBLE);
        }else if("device".equals(data.getDeviceType())){
            holder.devOnline.setVisibility(View.VISIBLE);
            loadDevicePic(holder,false,data);
        }

        // The share icon is shown only when share equals "1". An empty or any other value hides
        // it.
        holder.devShare.setVisibility(TextUtils.isEmpty(data.getShare())?View.GONE:
                (!"1".equals(data.getShare()))?View.GONE:View.VISIBLE);

        // Both listeners are registered only when a listener exists at bind time. The position is
        // captured then and is updated whenever refreshList rebinds the rows.
        if(mOnItemClickListener!=null){
            holder.itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });

            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so the single-click handler does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    /**
     * Takes one of two paths. With a URL string, it loads a remote image through Glide. Without
     * one, it uses local resources: a gateway icon, or an icon looked up by model id for other
     * devices.
     */
    private void loadDevicePic(final ViewHolder holder, boolean isGateway, DeviceData data){
        String devPicUrl = data.getDevPicUrl();
        String openImageUrl="";
        String closeImageUrl="";
        if(!TextUtils.isEmpty(data.getDevPicUrl())){
            // devPicUrl holds comma-separated URLs: index 0 is read as the open image and index 1,
            // when present, as the close image; a single URL serves as both.
            String[] url = devPicUrl.split(",");
            closeImageUrl=url.length > 1 ? url[1] : url[0];
            openImageUrl=url[0];
            if(!isGateway){
                // When the status map is null, this row is made visible but its text is left as it
                // was from earlier binding, and the first URL is loaded.
                holder.devStatus.setVisibility(View.VISIBLE);
                if(data.getStatusMap()!=null){
                    // With URLs "a,b", the image is a when Sw_close is "1" (text is close), b when
                    // Sw_open is "1" (text is open), and a when neither is "1" (text stays "-").
                    String imgUrl=closeImageUrl;
                    holder.devStatus.setText("-");
                    // The map values are cast to DeviceStatusData, so entries under these keys
                    // must be of that type or null.
                    DeviceStatusData actionClose = (DeviceStatusData) data.getStatusMap().get("Sw_close");
                    DeviceStatusData actionOpen = (DeviceStatusData) data.getStatusMap().get("Sw_open");
                    // Both entries are logged as JSON, including when they are null.
                    BLLogUtils.i("actionClose: "+JSON.toJSONString(actionClose));
                    BLLogUtils.i("actionOpen: "+JSON.toJSONString(actionOpen));
                    if(actionClose!=null && "1".equals(actionClose.getValue())){
                        imgUrl = openImageUrl;
                        holder.devStatus.setText(mContext.getString(R.string.device_close));
                    }else if(actionOpen!=null && "1".equals(actionOpen.getValue())){
                        holder.devStatus.setText(mContext.getString(R.string.device_open));
                    }else{
                        imgUrl = openImageUrl;
                    }
                    openImageUrl = imgUrl;
                }
            }else {
                holder.devStatus.setVisibility(View.GONE);
            }
            // The chosen URL is loaded into the icon, and dev_sub_image is shown if loading fails.
            GlideApp.with(mContext).load(openImageUrl).error(R.mipmap.dev_sub_image).into(holder.devIcon);
        }else{
            //本地没有设备图标
            if(isGateway){
                // Gateways without URLs always get the fixed gateway icon, and their status text
                // is hidden.
                holder.devIcon.setImageResource(R.mipmap.m_gateway);
                holder.devStatus.setVisibility(View.GONE);
            }else{
                // The model id, read from the private data, selects the local icon resource
                // through DeviceIconView.
                String modelId = DeviceModel.getMainDevModelFromPrivate(data.getPrivatedata());
                // The icon with the true flag is the default. It is replaced below only when a
                // status entry has the value "1". This path never sets devStatus visibility.
                holder.devIcon.setImageResource(DeviceIconView.getDeviceIcon(modelId, true));
                if(data.getStatusMap()!=null){
                    DeviceStatusData actionClose = (DeviceStatusData) data.getStatusMap().get("Sw_close");
                    DeviceStatusData actionOpen = (DeviceStatusData) data.getStatusMap().get("Sw_open");
                    if(actionClose!=null && "1".equals(actionClose.getValue())){
                        // Sw_close at "1" picks the icon with the false flag and the close text.
                        // Sw_open at "1" picks the true-flag icon and the open text.
                        int devImage = DeviceIconView.getDeviceIcon(modelId, false);
                        holder.devIcon.setImageResource(devImage);
                        holder.devStatus.setText(mContext.getString(R.string.device_close));

                    }else if(actionOpen!=null && "1".equals(actionOpen.getValue())){
                        int devImage = DeviceIconView.getDeviceIcon(modelId, true);
                        holder.devIcon.setImageResource(devImage);
                        holder.devStatus.setText(mContext.getString(R.string.device_open));
                    }
                }

            }
       }
    }

    @Override
    public int getItemCount() {
        return mDeviceInfoList.size();
    }

    /**
     * Caches the row's views so findViewById runs once per holder, not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView devName;

        TextView devOnline;

        TextView devStatus;

        ImageView devIcon;

        RelativeLayout itemLayout;

        View devOffLineView;

        ImageView devShare;

        public ViewHolder(View view) {
            super(view);
            devName = (TextView) view.findViewById(R.id.tv_dev_name);
            devOnline = (TextView) view.findViewById(R.id.tv_dev_online);
            devStatus = (TextView) view.findViewById(R.id.tv_dev_status);
            devIcon = (ImageView) view.findViewById(R.id.iv_dev_icon);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            devOffLineView=view.findViewById(R.id.v_offline);
            devShare = (ImageView) view.findViewById(R.id.iv_share);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

}
