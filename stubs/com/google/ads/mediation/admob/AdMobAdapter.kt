// Stand-in for the ads SDK's AdMob mediation adapter; only its class name is used.
package com.google.ads.mediation.admob

class AdMobAdapter
