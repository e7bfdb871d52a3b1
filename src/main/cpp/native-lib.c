/* native-lib: builds the map page that MapFragment loads, and checks the app before the
 * location service starts (JNICall). */
#include <jni.h>
#include <string.h>

#define APP_PACKAGE "com.brivanor.android.locationcheater"
/* Placeholder key, like the ad ids in Constant. */
#define AMAP_KEY "YOUR_AMAP_KEY"

static const char *PAGE_HEAD =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
    "<style>html,body,#map{margin:0;width:100%;height:100%}"
    "#search{position:absolute;top:10px;left:10%;width:80%;z-index:9}"
    "#unlock{display:none;position:absolute;bottom:10px;left:5%;width:90%;z-index:9;"
    "background:#fff;color:#d32f2f;text-align:center;padding:6px}"
    "#center{position:absolute;top:50%;left:50%;width:12px;height:12px;margin:-6px;"
    "border-radius:6px;background:#1976d2;z-index:9}</style>"
    "<script src=\"https://webapi.amap.com/maps?v=2.0&key=" AMAP_KEY "&plugin=AMap.PlaceSearch\"></script>"
    "</head><body><input id=\"search\" type=\"text\"><div id=\"unlock\"></div>"
    "<div id=\"center\"></div><div id=\"map\"></div><script>";

static const char *PAGE_DEBUG =
    "window.onerror=function(m){Android.showToast(String(m));};";

static const char *PAGE_SCRIPT =
    "var map=null;"
    "function initializeMap(lat,lng){map=new AMap.Map('map',{zoom:15,center:[lng,lat]});"
    "var s=new AMap.PlaceSearch({pageSize:1});"
    "document.getElementById('search').onchange=function(){s.search(this.value,function(st,r){"
    "if(st=='complete'&&r.poiList.pois.length){var p=r.poiList.pois[0].location;panTo(p.lat,p.lng);}"
    "else Android.showToast(st);});};}"
    "function getCenter(){var c=map.getCenter();return '('+c.lat+','+c.lng+')';}"
    "function panTo(lat,lng){map.panTo([lng,lat]);}"
    "function enableMap(){map.setStatus({dragEnable:true,zoomEnable:true});"
    "document.getElementById('search').disabled=false;"
    "document.getElementById('unlock').style.display='none';}"
    "function disableMap(notice){map.setStatus({dragEnable:false,zoomEnable:false});"
    "document.getElementById('search').disabled=true;"
    "var u=document.getElementById('unlock');u.innerText=notice;u.style.display='block';}"
    "function clearLocationInput(){document.getElementById('search').value='';}"
    "function setSearchInputTopMargin(px){document.getElementById('search').style.top=px+'px';}"
    "function setUnlockNoticeStyleWhenLargeScreen(){"
    "document.getElementById('unlock').style.fontSize='18px';}"
    "window.onload=function(){Android.getInitPosition();Android.getScreenHeight();"
    "Android.enableAndroid();};"
    "</script></body></html>";

JNIEXPORT jstring JNICALL
Java_com_brivanor_android_locationcheater_JNICall_getAmapPageFromJni(JNIEnv *env, jobject thiz,
                                                                   jobject context, jboolean debug) {
    char page[8192];
    strcpy(page, PAGE_HEAD);
    if (debug) {
        strcat(page, PAGE_DEBUG);
    }
    strcat(page, PAGE_SCRIPT);
    return (*env)->NewStringUTF(env, page);
}

/* Calls fragment.startLocationService() when context.getPackageName() is this app's. */
JNIEXPORT void JNICALL
Java_com_brivanor_android_locationcheater_JNICall_checkApp(JNIEnv *env, jobject thiz,
                                                         jobject context, jobject fragment,
                                                         jboolean debug) {
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jmethodID getPackageName = (*env)->GetMethodID(env, contextClass, "getPackageName",
                                                   "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, context, getPackageName);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    int same = strcmp(chars, APP_PACKAGE) == 0;
    (*env)->ReleaseStringUTFChars(env, name, chars);
    if (same) {
        jclass fragmentClass = (*env)->GetObjectClass(env, fragment);
        jmethodID start = (*env)->GetMethodID(env, fragmentClass, "startLocationService", "()V");
        (*env)->CallVoidMethod(env, fragment, start);
    }
}
