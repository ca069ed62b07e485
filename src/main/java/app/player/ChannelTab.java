/*
 * Defines eight named tab constants, each built once in the static block with its display label.
 * ChannelPagerAdapter maps each constant to a fragment.
 */
package app.player;

public final class ChannelTab extends ChannelTabItem {
  public static final ChannelTab favorites;

  public static final ChannelTab intro;

  public static final ChannelTab channelList;

  public static final ChannelTab programGuide;

  public static final ChannelTab introInfo;

  public static final ChannelTab related;

  public static final ChannelTab count;

  public static final ChannelTab promo;

  public ChannelTab(String str) {
    super(str);
  }

  static {
    // intro and introInfo are created from the same label text but are separate instances.
    favorites = new ChannelTab("\u6700\u611b\u983b\u9053");
    intro = new ChannelTab("\u7c21\u4ecb");
    channelList = new ChannelTab("\u983b\u9053\u5217\u8868");
    programGuide = new ChannelTab("\u7bc0\u76ee\u8868");
    introInfo = new ChannelTab("\u7c21\u4ecb");
    related = new ChannelTab("\u76f8\u95dc\u63a8\u85a6");
    count = new ChannelTab("\u96c6\u6578");
    promo = new ChannelTab("\u9810\u544a\u82b1\u7d6e");
  }
}
