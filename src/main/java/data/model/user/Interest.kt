package data.model.user

/** An interest is sent and stored by its name (UserCompanion.interests, UserDao.updateInterests). */
typealias Interest = String
