/*
 * Tutorial locations, each carrying a string key in value; the key equals the constant name except
 * for Remix and Reply, so name cannot stand in for value.
 */
package data.util

enum class TutorialPlaces(val value: String) {
    SlideShow("SlideShow"),
    Remix("DiscoverRemixReply"),
    Reply("DiscoverCamera"),
    UneditedBtn("UneditedBtn"),
    MemeBackgrounds("MemeBackgrounds"),
    FeedDescription("FeedDescription"),
    CustomSticker("CustomSticker"),
    Quotes("Quotes"),
    SpeechBubble("SpeechBubble"),
    SubtitleTip1("SubtitleTip1"),
    SubtitleTip2("SubtitleTip2"),
    BuddyListGallery("BuddyListGallery"),
    BuddyList("BuddyList"),
    SoundBytes("SoundBytes"),
    BuddyListOnboarding("BuddyListOnboarding"),
    EditingTools("EditingTools"),
    Camera("Camera"),
    ConversationSlide("ConversationSlide"),
    ChatMain("ChatMain"),
}
