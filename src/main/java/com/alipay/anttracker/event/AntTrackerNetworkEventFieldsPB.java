/*
 * Wire protobuf message carrying one optional string, subType, under tag 1, used as the
 * event-fields part of a tracker report. The value is set directly, copied from another instance,
 * or set by tag number through fillTagValue; equality and the cached hash depend only on subType.
 */
package com.alipay.anttracker.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AntTrackerNetworkEventFieldsPB extends Message {
  
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String subType;
  
  public static final int TAG_SUBTYPE = 1;
  public static final String DEFAULT_SUBTYPE = "";
  
  public AntTrackerNetworkEventFieldsPB(){
    
  }
  
  /**
   * Copy constructor; a null source yields an empty message with subType left null.
   */
  public AntTrackerNetworkEventFieldsPB(AntTrackerNetworkEventFieldsPB msg) {
    super(msg);
    if (msg == null)
       return;
    this.subType = msg.subType;
  }
  
  /**
   * Assigns by tag number and returns this for chaining; unknown tags are ignored, and a
   * non-String value for tag 1 throws ClassCastException.
   */
  public final AntTrackerNetworkEventFieldsPB fillTagValue(final int tag, final Object value)
  {
      switch(tag)
      {
          case TAG_SUBTYPE:
              this.subType = (String)value;
              break;
      }
      return this;
  }
  
  public final boolean equals(Object obj)
  {
      if(obj == this)
          return true;
      if(!(obj instanceof AntTrackerNetworkEventFieldsPB))
          return false;
      AntTrackerNetworkEventFieldsPB o = (AntTrackerNetworkEventFieldsPB)obj;
      return 
          equals(subType, o.subType);
  }
  
  public final int hashCode()
  {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
      // null subType (hash 0) is recomputed on every call.
      int result = hashCode;
      if(result != 0)
          return result;
      else
          return hashCode = subType == null ? 0 : subType.hashCode();
  }
}
