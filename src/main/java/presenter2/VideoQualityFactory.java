/*
 * Builds VideoQuality objects from player bitrate data in four ways: a bitrate item plus a quality
 * level, a bitrate info whose name picks a fixed name and title, a bitrate info copied as is, or a
 * whole map of infos turned into a list. The bitrate-info variants carry the stream url and set
 * index to -1. fromBitrateItem keeps the item's own index and sets no url.
 */
package presenter2;

import com.ralvadex.lib.player.bean.BitrateInfo;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.tencent.rtmp.TXBitrateItem;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoQualityFactory {
    /**
     * Levels 0, 1 and 2 map to SD, HD and FHD with Chinese display titles. Any other level leaves
     * name and title as the new object set them.
     */
    public static VideoQuality fromBitrateItem(TXBitrateItem item, int quality) {
        VideoQuality videoQuality = new VideoQuality();
        videoQuality.bitrate = item.bitrate;
        videoQuality.index = item.index;
        switch (quality) {
            case 0: {
                videoQuality.name = "SD";
                videoQuality.title = "标清";
                break;
            }
            case 1: {
                videoQuality.name = "HD";
                videoQuality.title = "高清";
                break;
            }
            case 2: {
                videoQuality.name = "FHD";
                videoQuality.title = "超清";
                break;
            }
            default:
                break;
        }
        return videoQuality;
    }

    /**
     * name must be non-null, since equals is called on it. Names other than the six listed leave
     * name and title unset. FHD gets a different title here than in fromBitrateItem.
     */
    public static VideoQuality fromBitrateInfoWithName(BitrateInfo bitrateInfo, String name) {
        VideoQuality item = new VideoQuality();
        item.bitrate = bitrateInfo.getBitrate();
        if (name.equals("FLU")) {
            item.name = "FLU";
            item.title = "流畅";
        } else if (name.equals("SD")) {
            item.name = "SD";
            item.title = "标清";
        } else if (name.equals("HD")) {
            item.name = "HD";
            item.title = "高清";
        } else if (name.equals("FHD")) {
            item.name = "FHD";
            item.title = "全高清";
        } else if (name.equals("2K")) {
            item.name = "2K";
            item.title = "2K";
        } else if (name.equals("4K")) {
            item.name = "4K";
            item.title = "4K";
        }
        item.url = bitrateInfo.url;
        item.index = -1;
        return item;
    }

    public static VideoQuality fromBitrateInfo(BitrateInfo bitrateInfo) {
        VideoQuality item = new VideoQuality();
        item.bitrate = bitrateInfo.getBitrate();
        item.name = bitrateInfo.name;
        item.title = bitrateInfo.title;
        item.url = bitrateInfo.url;
        item.index = -1;
        return item;
    }

    /**
     * List order follows HashMap key iteration, not insertion order or bitrate. A key mapped to
     * null fails inside fromBitrateInfo.
     */
    public static ArrayList<VideoQuality> toQualityList(HashMap<String, BitrateInfo> map) {
        ArrayList<VideoQuality> videoQualities = new ArrayList<>();
        for (String key : map.keySet()) {
            videoQualities.add(VideoQualityFactory.fromBitrateInfo(map.get(key)));
        }
        return videoQualities;
    }
}
