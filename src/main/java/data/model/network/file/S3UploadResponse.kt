/*
 * Subclasses JSONObject with no added members, so it acts as a plain JSONObject.
 */
package data.model.network.file

import org.json.JSONObject

class S3UploadResponse: JSONObject()
