/*
 * A PageLoader with nothing added; DocumentListLoader uses it to fetch pages.
 */
package app.department

import app.remoteconfig.RemoteConfig

class DocumentsParser(remoteConfig: RemoteConfig): PageLoader(remoteConfig){
}
