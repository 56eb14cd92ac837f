/*
 * Holds one capshot, a post or response stored through Realm, and builds it from server JSON.
 * parse copies each JSON field with defaults, and pareArr runs parse over a list, keeping only the
 * successes. The navigation methods look up the deck by deckId through CapshotDao on every call.
 * In that deck the original capshot comes first and the responses follow in list order.
 * responseType decides whether a capshot is a remix, a reply or an original, and that choice sets
 * its icon.
 */
package data.model.capshot

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.content.ContextCompat

import data.dao.CapshotDao
import data.dao.UserDao
import data.model.content.Image
import data.model.network.user.CapshotJson
import data.model.user.User
import data.util.CapshotResponseType
import data.util.ContentType
import data.util.DeckType

import belvalia.capshot.R

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

import ui.tabs.discover.FeedFragment

import util.AppConstants
import util.ErrorLog
import util.exts.getSafe

/**
 * Every parameter has a default so Realm can build an instance with no arguments; the random id
 * stays only until parse replaces it with the server id.
 */
open class Capshot(
        @PrimaryKey var id:String = UUID.randomUUID().toString(),
        var image:Image? = null,
        var user:User? = null,
        var dateCreated:Long? = null,
        var desc:String = "",
        var deckId:String? = null,
        var deckType:Int = DeckType.Post.value,
        var parentThumbnailUrl:String? = null,
        var responseType:Int? = null,
        var responseToCapshotId:String? = null,
        var isLikedByMe:Boolean = false,
        var likesCount:Long = 0L,
        var primaryColor:Int = AppConstants.CAPSHOT_PRIMARY_COLOR,
        var secondaryColor:Int = AppConstants.CAPSHOT_SECONDARY_COLOR,
        var sharedWith:Int = FeedFragment.SharedWith.Public.value,
        var limitResponsesBy:String? = null,
        var noOfComments:Long? = 0L
                                      
): RealmObject() {
    
    companion object {
        /**
         * Failed entries are logged by server id and dropped, so the result can be shorter than
         * the input.
         */
        fun pareArr(capshotJsons:List<CapshotJson>):List<Capshot>{
            val capshots = mutableListOf<Capshot>()    
            capshotJsons.forEach { 
               val capshot = Capshot.parse(it)
                if(capshot !=null){
                    capshots.add(capshot)
                }else{
                    ErrorLog.e("🤷", "Err pareArr for capshot with id: ${it._id}")
                }
            }
            return capshots  
        }
        
        /**
         * Any exception thrown while copying fields is logged and turns into a null result instead
         * of a partial capshot.
         */
        fun parse(capshotJson:CapshotJson):Capshot   ?{
            val capshot = Capshot()
            try {
                capshot.id = capshotJson._id
                
                // If only one of the two URLs is present, it fills both: with a mediaUrl of "a"
                // and no thumbnail, preview and url are both "a".
                if(capshotJson.mediaUrl != null || capshotJson.mediaThumbnailUrl != null){
                    val mediaUrl = capshotJson.mediaUrl ?: capshotJson.mediaThumbnailUrl!!
                    val thumbnailUrl = capshotJson.mediaThumbnailUrl ?: capshotJson.mediaUrl!!
                    
                    capshot.image = Image(previewUrl = thumbnailUrl, url = mediaUrl)
                    capshot.image!!.contentType = ContentType.Companion.parse(capshotJson.contentType).value
                }else{
                    Log.d("🤷", "Capshot media url is null")
                }
                
                
                if(capshotJson.user != null){
                    val user = capshotJson.user!!
                    // The user is passed through UserDao rather than built here, so the capshot
                    // points at the record that copyOrUpdate returns.
                    capshot.user = UserDao.copyOrUpdate(user.userId, user.fullName, user.userName, user.profileImageUrl)
                }else{
                    Log.d("🤷", "Capshot user is null")
                }
               
                capshot.deckId = capshotJson.deckId
                
                if(capshotJson.deckId == null){
                    Log.d("🤷", "Capshot deck id is null")
                }
                
                // When both ids are set, remix wins and the reply id is ignored; with neither set,
                // responseType stays null, which marks an original.
                if(capshotJson.remixToCapshotId != null || capshotJson.replyToCapshotId != null){
                    if(capshotJson.remixToCapshotId != null){
                        capshot.responseType = CapshotResponseType.Remix.value
                        capshot.responseToCapshotId = capshotJson.remixToCapshotId
                    }else{
                        capshot.responseType = CapshotResponseType.Reply.value
                        capshot.responseToCapshotId = capshotJson.replyToCapshotId
                    }
                }
                
                capshot.dateCreated = capshotJson.createdAt
                // Missing counts, flags and colours fall back to the same defaults as the
                // constructor.
                capshot.likesCount = capshotJson.likesCount ?: 0
                capshot.isLikedByMe = capshotJson.isLikedByMe ?: false
                capshot.desc = capshotJson.description ?: ""
                capshot.parentThumbnailUrl = capshotJson.parentThumbnailUrl
                capshot.primaryColor = capshotJson.primaryColor ?: AppConstants.CAPSHOT_PRIMARY_COLOR
                capshot.secondaryColor = capshotJson.secondaryColor ?: AppConstants.CAPSHOT_SECONDARY_COLOR
                capshot.noOfComments = capshotJson.noOfComments ?: 0
                
                // A missing visibleTo leaves sharedWith at its Public default.
                if(capshotJson.visibleTo != null){
                    val visibleTo = capshotJson.visibleTo!!
                    val sw = FeedFragment.SharedWith.parseFromServer( visibleTo)
                    capshot.sharedWith = sw.value
                }
                
                capshot.limitResponsesBy = capshotJson.limitResponsesBy
                

                return capshot
            }catch (e:Exception){
                ErrorLog.e("🤷", e)
                return null
            }  
        }

        /**
         * Null or any unrecognised value gets the original icon.
         */
        fun getResponseTypeIcon(responseType:Int?):Int{
            return when {
                responseType == CapshotResponseType.Remix.value -> R.drawable.ic_remix_color_32
                responseType == CapshotResponseType.Reply.value -> R.drawable.ic_reply_color_32
                else -> R.drawable.ic_original_colored
            }
        }
    }
    
    
    /**
     * Only responses have a previous item; originals and capshots without a deck get null.
     */
    fun prev():Capshot?{
        if(responseType == null || deckId==null){
            return null;
        }
        val deck = CapshotDao.getDeckById(deckId!!)
        deck?.let {
           val myIndex =  it.capshots.indexOf(this)
            // The first response steps back to the deck's original, which sits before the response
            // list.
            if(myIndex == 0){
                return deck.originalCapshot
            }
            return deck.capshots.getSafe(myIndex-1)
        }
        return null
    }
    
    /**
     * If this capshot is not in the response list, indexOf gives -1, so the lookup uses index 0,
     * the first response.
     */
    fun next():Capshot?{
        if(deckId==null){
            return null;
        }
        val deck = CapshotDao.getDeckById(deckId!!)
        deck?.let {
            val myIndex =  it.capshots.indexOf(this)
            
            return deck.capshots?.getSafe(myIndex+1)
            
        }
        return null
    }

    /**
     * Resolves the resource id from getTypeIcon() into a Drawable for the given context.
     */
    fun getTypeIcon(context: Context):Drawable?{
        return ContextCompat.getDrawable(context,getTypeIcon())
    }
    fun getTypeIcon():Int{
        return getResponseTypeIcon(responseType)
    }

    /**
     * Each call queries CapshotDao again, so the result reflects the stored deck at that moment.
     */
    fun getDeck(): Deck? {
        deckId?.let {
            return CapshotDao.getDeckById(it)
        }
        return null
    }
    
    // The original capshot is index 0, responses follow; -1 when there is no deck
    fun getMyIndex():Int{
        val deck = getDeck()

        if(deck?.originalCapshot == this){
            return 0
        }else{
            // With no deck the fallback -2 becomes -1, and a response at list position 2 becomes
            // 3.
            val index = deck?.capshots?.indexOf(this) ?: -2
            return index+1
        }

    }


    fun canRespond(checkBy:LimitResponseBy):Boolean{
        return true
    }
}
