/*
 * Adds nothing to StyledPageLoader and gives the teachers loader its own repository type.
 */
package app.department

import app.remoteconfig.RemoteConfig

class TeachersRepository(remoteConfig: RemoteConfig) : StyledPageLoader(remoteConfig)
