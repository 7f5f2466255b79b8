/*
 * Delivers an error code, its description and the ResourceInfo list a resource query returned.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.ResourceInfo;

import java.util.List;

public interface OnQueryResourceListener {
    void onQueryResourceResult(long errorCode, String errorDesc, List<ResourceInfo> resourceList);
}
