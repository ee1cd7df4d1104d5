package com.ibm.health.ehealthid.core.sso
