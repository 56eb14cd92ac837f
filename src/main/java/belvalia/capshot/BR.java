/*
 * Holds a flat table of public int ids keyed by field name, with no methods or state beyond these
 * constants. Callers read a field such as BR.user to get one fixed number for that name. The 98
 * fields take every id from 0 to 97 exactly once, so no two names share an id and the next unused
 * one is 98. Fields are listed by name, not by id, so declaration order says nothing about the
 * numbers.
 */
package belvalia.capshot;

/**
 * Each field is a static final int set to a literal, so Java inlines the value into any class that
 * reads it. A changed number here only reaches callers after they are recompiled.
 */
public class BR {
  /**
   * Id 0 belongs to _all, and every named field uses an id from 1 up.
   */
  public static final int _all = 0;

  public static final int arr = 39;

  public static final int backgroundToolTip = 84;

  public static final int bitmap = 10;

  public static final int buddyListGalleryToolTipConfig = 70;

  public static final int buddyListToolTipConfig = 56;

  public static final int capshot = 15;

  /**
   * capshot, capshot1 and capshot2 are separate names with separate ids: 15, 4 and 6.
   */
  public static final int capshot1 = 4;

  public static final int capshot2 = 6;

  public static final int capshotContentProvider = 17;

  public static final int chatMessage = 91;

  public static final int chatStatus = 40;

  public static final int comment = 96;

  public static final int config = 45;

  public static final int contentType = 57;

  public static final int controller = 41;

  public static final int conversation = 59;

  public static final int countryCodeListOptConfig = 54;

  public static final int currentLanguage = 81;

  public static final int currentTabMutableInt = 35;

  public static final int customStickerToolTip = 77;

  public static final int cutoutController = 16;

  public static final int data = 48;

  public static final int dataSource = 72;

  public static final int descriptionToolTipConfig = 66;

  public static final int durationString = 69;

  public static final int editingController = 19;

  public static final int feedAd = 68;

  public static final int feedViewModel = 42;

  public static final int flix = 29;

  public static final int fontStyle = 18;

  public static final int gridOptimizeHandler = 13;

  public static final int group = 62;

  public static final int handler = 2;

  public static final int hasChanges = 88;

  public static final int hastagListOptConfig = 34;

  public static final int imagePickerViewModel = 53;

  public static final int imageUri = 79;

  public static final int imageUrl = 82;

  public static final int initLeftPart = 25;

  public static final int initRightPart = 92;

  public static final int isChild = 60;

  public static final int isEditing = 89;

  public static final int isMine = 22;

  public static final int isSpeechBubble = 8;

  public static final int isUpdate = 73;

  public static final int linkData = 86;

  /**
   * listCOnfig (3) and listConfig (67) differ only in letter case, and Java names are case
   * sensitive, so these are two fields with two ids; the wrong spelling still compiles but yields
   * the other number.
   */
  public static final int listCOnfig = 3;

  public static final int listConfig = 67;

  /**
   * The same holds for listOptCOnfig (31), listOptConfig (11) and listOptConfigs (20): three
   * names, three ids.
   */
  public static final int listOptCOnfig = 31;

  public static final int listOptConfig = 11;

  public static final int listOptConfigs = 20;

  public static final int markerMaxPercLimit = 36;

  public static final int markerMinPercLimit = 27;

  public static final int me = 55;

  public static final int mediaType = 64;

  public static final int memeDesc = 47;

  public static final int memeTextDesc = 50;

  public static final int mesg = 85;

  public static final int message = 90;

  public static final int messageForTitle = 75;

  public static final int mutableBoolean = 44;

  public static final int noOfCols = 65;

  public static final int noOfFollowers = 23;

  public static final int notif = 43;

  public static final int optConfig = 93;

  public static final int optHandlerLeft = 83;

  public static final int optHandlerRight = 76;

  public static final int playbackConfig = 49;

  public static final int playbackCtrl = 87;

  public static final int positiveBtnText = 95;

  public static final int quote = 7;

  public static final int quotesToolTip = 51;

  public static final int reactionsTabAdapter = 37;

  public static final int relationType = 1;

  public static final int screenUtils = 26;

  public static final int searchConfig = 61;

  public static final int selected = 58;

  public static final int setDelete = 14;

  public static final int showDownArrow = 63;

  public static final int soundBytesToolTip = 24;

  public static final int spechBubbleToolTip = 38;

  public static final int subtitleTip1Config = 28;

  public static final int tabAdapter = 94;

  public static final int text = 12;

  public static final int title = 78;

  public static final int trimMarkerListener = 30;

  public static final int uiUtils = 21;

  public static final int uneditedToolTipConfig = 80;

  public static final int user = 97;

  public static final int userListConfig = 52;

  public static final int userListOptConfig = 5;

  public static final int utils = 9;

  public static final int videoUri = 33;

  public static final int viewModel = 71;

  public static final int viewPager = 46;

  public static final int watermarkText = 32;

  /**
   * zoomTool is last only by name; the largest id, 97, is user.
   */
  public static final int zoomTool = 74;
}
